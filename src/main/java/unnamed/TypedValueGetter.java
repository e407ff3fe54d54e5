package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

// Typed getters that parse the string value stored under a key.
public interface TypedValueGetter<K> extends PropertyGetter<K> {

    @Override
    default Object getObject(K k, Object obj) {
        // The default is turned into its string form before lookup, so getValue only ever receives
        // a string or null. A null default stays null.
        return getValue(k, obj == null ? null : obj.toString());
    }

    @Override
    default Date getDate(K k, Date date) {
        // Each typed getter reads the raw string for the key and passes it to the matching
        // ObjectSerializer parser. The caller's default value is handed through with it.
        return ObjectSerializer.parseDate(getString(k), date);
    }

    @Override
    default Float getFloat(K k, Float f) {
        return ObjectSerializer.parseFloat(getString(k), f);
    }

    @Override
    default Double getDouble(K k, Double d) {
        return ObjectSerializer.parseDouble(getString(k), d);
    }

    @Override
    default BigInteger getBigInteger(K k, BigInteger bigInteger) {
        return ObjectSerializer.parseBigInteger(getString(k), bigInteger);
    }

    @Override
    default Boolean getBoolean(K k, Boolean bool) {
        return ObjectSerializer.parseBoolean(getString(k), bool);
    }

    @Override
    default Long getLong(K k, Long l) {
        return ObjectSerializer.parseLong(getString(k), l);
    }

    @Override
    default Byte getByte(K k, Byte b) {
        return ObjectSerializer.parseByte(getString(k), b);
    }

    @Override
    default <E extends Enum<E>> E getEnum(Class<E> cls, K k, E e) {
        return ObjectSerializer.parseEnum(cls, getString(k), e);
    }

    @Override
    default BigDecimal getBigDecimal(K k, BigDecimal bigDecimal) {
        return ObjectSerializer.parseBigDecimal(getString(k), bigDecimal);
    }

    @Override
    default Character getCharacter(K k, Character ch) {
        return ObjectSerializer.parseCharacter(getString(k), ch);
    }

    @Override
    default Integer getInteger(K k, Integer num) {
        return ObjectSerializer.parseInteger(getString(k), num);
    }

    @Override
    default Short getShort(K k, Short sh) {
        return ObjectSerializer.parseShort(getString(k), sh);
    }
}
