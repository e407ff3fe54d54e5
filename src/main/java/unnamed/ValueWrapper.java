/*
 * Hutool converter that wraps any value in an Opt, which is empty when the value is null.
 */
package unnamed;

import cn.hutool.core.convert.AbstractConverter;
import cn.hutool.core.lang.Opt;

public class ValueWrapper extends AbstractConverter<Opt<?>> {
    private static final long serialVersionUID = 1L;

    @Override
    public Opt<?> convertInternal(Object value) {
        return Opt.ofNullable(value);
    }
}
