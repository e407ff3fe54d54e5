package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

/**
 * Typed lookups by key. Every getter takes a default, def, alongside the key, including the enum
 * getter, which also takes the target type.
 */
public interface TypedGetter<K> {
	/**
     * 获取String值
     * @param name key
     * @param def 默认值
     * @return 值
     */
    String getString(K name, String def);

     /**
      * Untyped lookup, with the same key-plus-default shape as the typed getters.
      */
     Object getObject(K name, Object def);
    /**
     * 获取日期
     * @param name key
     * @param def 默认值
     * @return Date
     */
    Date getDate(K name, Date def);

    /**
     * 获取float类型值
     * @param name key
     * @return 值
     */
    Float getFloat(K name, Float def);

    /**
     * 获取double类型值
     * @param name key
     * @return 值
     */
    Double getDouble(K name, Double def);

    /**
     * 获取大整数
     * @param name key
     * @return BigInteger
     */
    BigInteger getBigInteger(K name, BigInteger def);

    /**
     * 获取布尔值
     * @param name key
     * @return 布尔值
     */
    Boolean getBoolean(K name, Boolean def);

    /**
     * 获取Long类型值
     * @param name key
     * @return Long值
     */
    Long getLong(K name, Long def);

    /**
     * 获取byte型值
     * @param name key
     * @return 值
     */
    Byte getByte(K name, Byte def);

    /**
     * 获取Enum类型值
     * @param <E> 枚举类型
     * @param type Enum类型
     * @param name 键
     * @return Enum类型值
     */
     <E extends Enum<E>> E getEnum(Class<E> type, K name, E def);

    /**
     * 获取BigDecimal类型值
     * @param name 键
     * @return BigDecimal类型值
     */
    BigDecimal getBigDecimal(K name, BigDecimal def);

    /**
     * Character lookup. It follows the same key-plus-default pattern as the others, so callers
     * pass their own fallback character.
     */
    Character getCharacter(K name, Character def);

    /**
     * 获取整型值
     * @param name key
     * @return Value
     */
    Integer getInteger(K name, Integer def);

    /**
     * 获取Short类型值
     * @param name 键
     * @return Short类型值
     */
    Short getShort(K name, Short def);
}
