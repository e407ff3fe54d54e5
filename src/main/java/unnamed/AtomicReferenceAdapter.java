/*
 * Converts any value into an AtomicReference for Hutool's converter framework, first converting it
 * to the reference's type argument through the global ConverterRegistry when that argument is
 * known.
 */
package unnamed;

import cn.hutool.core.convert.AbstractConverter;
import cn.hutool.core.convert.ConverterRegistry;
import cn.hutool.core.util.TypeUtil;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicReference;

/**
 * {@link AtomicReference}包装类{@link AbstractConverter}实现
 */
@SuppressWarnings("rawtypes")
public class AtomicReferenceAdapter extends AbstractConverter<AtomicReference> {
    private static final long serialVersionUID = 1L;

    @Override
    public AtomicReference<?> convertInternal(Object value) {
        Type paramType = TypeUtil.getTypeArgument(AtomicReference.class);
        Object targetValue = null;
        if (!TypeUtil.isUnknown(paramType)) {
            targetValue = ConverterRegistry.getInstance().convert(paramType, value);
        }
        // If the inner conversion yields null, the original value is wrapped unchanged.
        if (null != targetValue) {
            value = targetValue;
        }

        return new AtomicReference<>(value);
    }
}
