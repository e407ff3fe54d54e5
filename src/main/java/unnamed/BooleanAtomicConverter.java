package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Converts values to {@link AtomicBoolean}.
 */
public class BooleanAtomicConverter extends k0<AtomicBoolean> {

    private static final long serialVersionUID = 1L;

    @Override
    public AtomicBoolean c( final Object value ) {
        // A Boolean is wrapped as is without string parsing; every call returns a new
        // AtomicBoolean.
        if( value instanceof Boolean ) {
            return new AtomicBoolean((Boolean)value);
        }

        // Otherwise, parse the value's string form
        final String string = e( value );
        return new AtomicBoolean(BooleanParser.parse( string ));
    }

}
