/*
 * Converts a value to an AtomicBoolean: a Boolean is wrapped as is, and anything else goes through
 * its string form and BooleanUtil.toBoolean.
 */
package unnamed;

import cn.hutool.core.util.BooleanUtil;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Converts values to {@link AtomicBoolean}.
 */
public class BooleanAtomicConverter extends AbstractConverter<AtomicBoolean> {

    private static final long serialVersionUID = 1L;

    @Override
    public AtomicBoolean convertValue( final Object value ) {
        if( value instanceof Boolean ) {
            return new AtomicBoolean((Boolean)value);
        }

        // Otherwise, parse the value's string form
        final String string = convertToString( value );
        // Text that BooleanUtil.toBoolean does not treat as true yields false.
        return new AtomicBoolean(BooleanUtil.toBoolean( string ));
    }

}
