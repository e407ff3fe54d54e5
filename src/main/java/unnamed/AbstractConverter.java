/*
 * Converts any value to a target type T. convert first settles the target class, then handles null
 * input and values that are already of that class. Everything else goes to the subclass's
 * convertValue, and the default value is used when that returns null. The target class comes from
 * the subclass's generic type argument through getTargetType, or from the default value's runtime
 * class when that is null. convertQuietly turns any exception from convert into the default, and
 * convertToString is a helper subclasses can use to read input as text.
 */
package unnamed;

import cn.hutool.core.convert.Converter;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.CharUtil;
import cn.hutool.core.util.ClassUtil;
import cn.hutool.core.util.StrUtil;

import java.io.Serializable;
import java.util.Map;

/**
 * 类型转换器抽象实现<br>
 * 负责定义通用转换逻辑，子类负责具体的转换实现
 *
 * @param <T> 目标类型
 */
public abstract class AbstractConverter<T> implements Converter<T>, Serializable {
    private static final long serialVersionUID = 1L;

    @SuppressWarnings("unchecked")
    @Override
    public T convert(Object value, T defaultValue) {
        final Class<T> targetType = this.getTargetType();
        // When getTargetType yields null, a non-null default is the only remaining source of the
        // target class, so both being null cannot be resolved.
        if (null == targetType && null == defaultValue) {
            throw new NullPointerException(StrUtil.format("[type] and [defaultValue] are both null for Converter [{}], we can not know what type to convert !", this.getClass().getName()));
        }

        // 首选用户定义的类型做转换
        Class<?> targetClass = (null != targetType) ? targetType : (Class<T>) defaultValue.getClass();

        // A null value returns defaultValue before the default is type-checked below, so the
        // mismatch check only runs for non-null input.
        if (null == value) {
            return defaultValue;
        }
        if (null != defaultValue && false == targetClass.isInstance(defaultValue)) {
            throw new IllegalArgumentException(StrUtil.format("Default value [{}]({}) is not the instance of [{}]", defaultValue, defaultValue.getClass(), targetClass));
        }

        // 值已是目标类型时直接返回
        if (targetClass.isInstance(value) && false == Map.class.isAssignableFrom(targetClass)/*Map类型强制转换*/) {
            return (T) targetClass.cast(value);
        }
        // A null from convertValue means the subclass could not convert, and the caller gets
        // defaultValue instead.
        final T result = convertValue(value);
        return (null == result) ? defaultValue : result;
    }

    /**
     * 转换为字符串
     *
     * @param value 被转换值
     * @return 转换后的字符串
     */
    public String convertToString(Object value) {
        if (value == null) {
            return null;
        } else if (value instanceof CharSequence) {
            return value.toString();
        } else if (ArrayUtil.isArray(value)) {
            return ArrayUtil.toString(value);
        } else if (CharUtil.isChar(value)) {
            return CharUtil.toString((Character) value);
        } else {
            return value.toString();
        }
    }

    /**
     * 将指定值转换为目标类型值，用于自定义转换器中
     *
     * @param value 值
     * @return 返回转换的目标类型值， 如果无法转换则返回null
     */
    public abstract T convertValue(Object value);

    public T convertQuietly(Object value, T defaultValue) {
        // Any exception, including the type checks in convert, yields defaultValue.
        try {
            return convert(value, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * 获得目标类型
     *
     * @return 获得目标类型
     */
    @SuppressWarnings("unchecked")
    public Class<T> getTargetType() {
        // Reads the first type argument that this concrete subclass declares, e.g. Integer for a
        // subclass of AbstractConverter<Integer>; convert falls back to the default's class when
        // this yields null.
        return (Class<T>) ClassUtil.getTypeArgument(this.getClass());
    }
}
