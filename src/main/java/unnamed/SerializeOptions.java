/*
 * Mutable options for converting beans, maps and JSON values, read back through helper methods
 * during a copy or serialize pass. Every setter returns this so calls can be chained, and the with
 * methods set one flag to true. isAllowedKey filters keys, mapKey and mapValue rewrite them,
 * lookupProperty finds a target property, acceptField filters fields, and applyConverter converts
 * values. Both constructors install a converter that lets IJSONTypeConverter values convert
 * themselves and sends every other value to Hutool's Convert.
 */
package unnamed;

import cn.hutool.core.bean.PropDesc;
import cn.hutool.core.bean.copier.IJSONTypeConverter;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.convert.TypeConverter;
import cn.hutool.core.lang.func.Func1;
import cn.hutool.core.lang.func.LambdaUtil;
import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.BiPredicate;

public class SerializeOptions implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Besides its own meaning, this flag is passed as the quiet flag to Convert in convertObject.
     */
    public boolean writeNulls;
    public boolean strict;
    /**
     * Defaults to true; this class only stores and sets it.
     */
    public boolean skipNullValues = true;
    public boolean useFieldAnnotations = true;
    /**
     * Lets lookupProperty retry a missing key in its camel case form.
     */
    public boolean allowSnakeCaseMatch = true;
    public TypeConverter customConverter;
    /**
     * Null after the no-arg constructor; acceptField then accepts every field.
     */
    public BiPredicate<Field, Object> fieldFilter;
    public Class<?> targetType;
    public Set<String> ignoredKeys;
    /**
     * When null, mapKey returns keys unchanged.
     */
    public KeyMapper<String> keyMapper;
    public BiFunction<String, Object, Object> valueMapper;
    /**
     * In isAllowedKey this adds a case-insensitive comparison against each ignored key.
     */
    public boolean matchWildcards;

    public SerializeOptions() {
        // Only the converter is set here; fieldFilter, targetType, ignoredKeys and both mappers
        // stay null.
        customConverter = (t, o) -> convertObject(t, o);
    }

    private Object convertObject(Type type, Object o) {
        if (o == null) {
            return null;
        }
        // IJSONTypeConverter values convert themselves. Everything else goes to Convert.
        if (o instanceof IJSONTypeConverter) {
            // A null type asks the value for a plain Object.
            return ((IJSONTypeConverter) o).toBean(ObjectUtil.defaultIfNull(type, Object.class));
        }
        // With writeNulls true a failed conversion quietly yields the null default; with it false
        // the failure is thrown.
        return Convert.convertWithCheck(type, o, null, writeNulls);
    }

    public boolean isAllowedKey(Object key) {
        // A null or empty ignore set lets every key through.
        if (CollUtil.isEmpty(ignoredKeys)) {
            return true;
        }
        if (matchWildcards) {
            for (String ignoredKey : ignoredKeys) {
                // key must be non-null here; for example, ignored "Name" rejects the key "name".
                if (StrUtil.equalsIgnoreCase(key.toString(), ignoredKey)) {
                    return false;
                }
            }
        }
        // Exact match, so without matchWildcards the ignored "Name" does not block "name".
        return !ignoredKeys.contains(key);
    }

    public Object applyConverter(Type type, Object o) {
        if (customConverter != null) {
            // A null converter leaves the value as given.
            o = customConverter.convert(type, o);
        }
        return o;
    }

    public Object mapValue(String key, Object value) {
        if (valueMapper != null) {
            return valueMapper.apply(key, value);
        }
        return value;
    }

    public PropDesc lookupProperty(Map<String, PropDesc> map, String key) {
        PropDesc property = map.get(key);
        if (property == null && allowSnakeCaseMatch) {
            // For "user_name" the retry key is "userName"; a key already in camel case is
            // unchanged, so no second lookup is made.
            String snakeCase = StrUtil.toCamelCase(key);
            if (!StrUtil.equals(key, snakeCase)) {
                property = map.get(snakeCase);
            }
        }
        return property;
    }

    /**
     * Unlike the no-arg constructor, this one also installs acceptAllFields and stores the ignored
     * keys as a set.
     */
    public SerializeOptions(Class<?> targetType, boolean strict, String... ignoredKeys) {
        customConverter = (t, o) -> convertObject(t, o);
        fieldFilter = SerializeOptions::acceptAllFields;
        this.targetType = targetType;
        this.strict = strict;
        setIgnoredKeys(ignoredKeys);
    }

    public static SerializeOptions create() {
        return new SerializeOptions();
    }

    /**
     * 创建指定参数的选项对象
     *
     * @param targetType  目标类型
     * @param ignoredKeys 忽略的字段名数组
     */
    public static SerializeOptions create(Class<?> targetType, boolean strict, String... ignoredKeys) {
        return new SerializeOptions(targetType, strict, ignoredKeys);
    }

    public static String mapOrKeep(Map map, String key) {
        // Unmapped keys are kept; with {a=b}, "a" becomes "b" and "c" stays "c".
        return (String) map.getOrDefault(key, key);
    }

    /**
     * 用于过滤字段的方法
     *
     * @param field 字段对象
     * @param value 字段的值
     * @return 是否接受字段
     */
    public static boolean acceptAllFields(Field field, Object value) {
        return true;
    }

    /**
     * 设置写nulls
     *
     * @param writeNulls 写nulls
     * @return <code>SerializeOptions</code>
     */
    public SerializeOptions setWriteNulls(boolean writeNulls) {
        this.writeNulls = writeNulls;
        return this;
    }

    /**
     * 设置严格模式
     *
     * @param strict 严格
     * @return <code>SerializeOptions</code>
     */
    public SerializeOptions setStrict(boolean strict) {
        this.strict = strict;
        return this;
    }

    /**
     * 设置忽略keys
     *
     * @param ignoredKeys 忽略keys
     * @return <code>SerializeOptions</code>
     */
    public <P, R> SerializeOptions setIgnoredKeys(Func1<P, R>... ignoredKeys) {
        // Field names come from getter references, so User::getName adds "name".
        this.ignoredKeys = ArrayUtil.mapToSet(ignoredKeys, LambdaUtil::getFieldName);
        return this;
    }

    /**
     * 设置忽略keys
     *
     * @param ignoredKeys 忽略keys
     * @return <code>SerializeOptions</code>
     */
    public SerializeOptions setIgnoredKeys(String... ignoredKeys) {
        // Duplicate names collapse into one set entry.
        this.ignoredKeys = CollUtil.newHashSet(ignoredKeys);
        return this;
    }

    /**
     * 设置使用字段注释
     *
     * @param useFieldAnnotations 使用字段注释
     * @return <code>SerializeOptions</code>
     */
    public SerializeOptions setUseFieldAnnotations(boolean useFieldAnnotations) {
        this.useFieldAnnotations = useFieldAnnotations;
        return this;
    }

    /**
     * 设置字段筛选器
     *
     * @param fieldFilter 字段筛选器
     * @return <code>SerializeOptions</code>
     */
    public SerializeOptions setFieldFilter(BiPredicate<Field, Object> fieldFilter) {
        this.fieldFilter = fieldFilter;
        return this;
    }

    /**
     * 设置跳过无效的值
     *
     * @param skipNullValues 跳过无效的值
     * @return <code>SerializeOptions</code>
     */
    public SerializeOptions setSkipNullValues(boolean skipNullValues) {
        this.skipNullValues = skipNullValues;
        return this;
    }

    public boolean acceptField(Field field, Object value) {
        // A null filter accepts every field.
        return fieldFilter == null || fieldFilter.test(field, value);
    }

    public String mapKey(String key) {
        if (keyMapper != null) {
            return keyMapper.transform(key);
        }
        return key;
    }

    /**
     * 设置支持匹配通配符的选项
     *
     * @return <code>SerializeOptions</code>
     */
    public SerializeOptions withWildcardMatching() {
        // The with shortcuts only turn a flag on; the matching setter is needed to turn it off
        // again.
        return setMatchWildcards(true);
    }

    /**
     * @see #setWriteNulls(boolean)
     */
    public SerializeOptions withNullsWritten() {
        return setWriteNulls(true);
    }

    /**
     * @see #setStrict(boolean)
     */
    public SerializeOptions withStrict() {
        return setStrict(true);
    }

    /**
     * 设置找不到键时是否再用转换后的键名查找
     *
     * @param allowSnakeCaseMatch 是否用转换后的键名查找
     * @return <code>SerializeOptions</code>
     */
    public SerializeOptions setAllowSnakeCaseMatch(boolean allowSnakeCaseMatch) {
        this.allowSnakeCaseMatch = allowSnakeCaseMatch;
        return this;
    }

    /**
     * 设置自定义转换器
     *
     * @param converter 自定义转换器
     * @return <code>SerializeOptions</code>
     */
    public SerializeOptions setCustomConverter(TypeConverter converter) {
        // Passing null turns conversion off in applyConverter.
        this.customConverter = converter;
        return this;
    }

    /**
     * 设置目标类型
     *
     * @param targetType 目标类型
     * @return <code>SerializeOptions</code>
     */
    public SerializeOptions setTargetType(Class<?> targetType) {
        this.targetType = targetType;
        return this;
    }

    /**
     * 设置键映射
     *
     * @param keyMappings 键映射
     * @return <code>SerializeOptions</code>
     */
    public SerializeOptions setKeyMappings(Map<String, String> keyMappings) {
        // Replaces any keyMapper set earlier; the lambda keeps the map itself, so later changes to
        // it affect every lookup.
        return setKeyMapper(key -> mapOrKeep(keyMappings, key));
    }

    /**
     * 设置键映射器
     *
     * @param keyMapper 键映射器
     * @return <code>SerializeOptions</code>
     */
    public SerializeOptions setKeyMapper(KeyMapper<String> keyMapper) {
        this.keyMapper = keyMapper;
        return this;
    }

    /**
     * 设置值映射器
     *
     * @param valueMapper 值映射器
     * @return <code>SerializeOptions</code>
     */
    public SerializeOptions setValueMapper(BiFunction<String, Object, Object> valueMapper) {
        this.valueMapper = valueMapper;
        return this;
    }

    /**
     * 设置匹配通配符
     *
     * @param matchWildcards 匹配通配符
     * @return <code>SerializeOptions</code>
     */
    public SerializeOptions setMatchWildcards(boolean matchWildcards) {
        this.matchWildcards = matchWildcards;
        return this;
    }
}
