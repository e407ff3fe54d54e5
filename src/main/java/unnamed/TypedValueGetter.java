package unnamed;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.getter.OptNullBasicTypeGetter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

// Typed getters that parse the string value stored under a key.
public interface TypedValueGetter<K> extends OptNullBasicTypeGetter<K> {

    @Override
    default Object getObj(K k, Object obj) {
        // The default is turned into its string form before lookup, so getStr only ever receives
        // a string or null. A null default stays null.
        return getStr(k, obj == null ? null : obj.toString());
    }

    @Override
    default Date getDate(K k, Date date) {
        // Each typed getter reads the raw string for the key and passes it to the matching
        // Convert parser. The caller's default value is handed through with it.
        return Convert.toDate(getStr(k), date);
    }

    @Override
    default Float getFloat(K k, Float f) {
        return Convert.toFloat(getStr(k), f);
    }

    @Override
    default Double getDouble(K k, Double d) {
        return Convert.toDouble(getStr(k), d);
    }

    @Override
    default BigInteger getBigInteger(K k, BigInteger bigInteger) {
        return Convert.toBigInteger(getStr(k), bigInteger);
    }

    @Override
    default Boolean getBool(K k, Boolean bool) {
        return Convert.toBool(getStr(k), bool);
    }

    @Override
    default Long getLong(K k, Long l) {
        return Convert.toLong(getStr(k), l);
    }

    @Override
    default Byte getByte(K k, Byte b) {
        return Convert.toByte(getStr(k), b);
    }

    @Override
    default <E extends Enum<E>> E getEnum(Class<E> cls, K k, E e) {
        return Convert.toEnum(cls, getStr(k), e);
    }

    @Override
    default BigDecimal getBigDecimal(K k, BigDecimal bigDecimal) {
        return Convert.toBigDecimal(getStr(k), bigDecimal);
    }

    @Override
    default Character getChar(K k, Character ch) {
        return Convert.toChar(getStr(k), ch);
    }

    @Override
    default Integer getInt(K k, Integer num) {
        return Convert.toInt(getStr(k), num);
    }

    @Override
    default Short getShort(K k, Short sh) {
        return Convert.toShort(getStr(k), sh);
    }
}
