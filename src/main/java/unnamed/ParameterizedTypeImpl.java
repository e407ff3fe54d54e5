/*
 * Holds a raw type, an optional owner type and type arguments as a serializable ParameterizedType
 * and renders them as text. When an owner exists, toString prints the owner, a dot and the raw
 * type's simple name. Without an owner it prints the raw type's full name. The arguments then
 * follow in angle brackets, so a raw java.util.Map with String and Integer gives
 * java.util.Map<java.lang.String, java.lang.Integer>.
 */
package unnamed;

import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.StrUtil;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ParameterizedTypeImpl implements ParameterizedType, Serializable {
    private static final long serialVersionUID = 1;
    public final Type ownerType;
    public final Type rawType;

    public final Type[] typeArguments;

    /**
     * The array is stored as given, so getActualTypeArguments hands back that same array.
     */
    public ParameterizedTypeImpl(Type[] typeArguments, Type ownerType, Type rawType) {
        this.typeArguments = typeArguments;
        this.ownerType = ownerType;
        this.rawType = rawType;
    }

    /**
     * Appends the type names separated by delimiter and returns the same builder. Class types use
     * getName and other types use StrUtil.str.
     */
    public static StringBuilder appendTypeNames(StringBuilder sb, String delimiter, Type... types) {
        // A null or empty array appends nothing, so a type without arguments prints as Name<>.
        if (ArrayUtil.isNotEmpty(types)) {
            boolean first = true;
            for (Type type : types) {
                if (first) {
                    first = false;
                } else {
                    sb.append(delimiter);
                }
                sb.append(type instanceof Class ? ((Class<?>) type).getName() : StrUtil.toString(type));
            }
        }
        return sb;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        final Type ownerType = this.ownerType;
        // rawType must be a Class; any other Type makes this cast throw.
        final Class<?> rawType = (Class<?>) this.rawType;
        if (null == ownerType) {
            sb.append(rawType.getName());
        } else {
            // A Class owner prints its full name, so raw Entry owned by java.util.Map gives
            // java.util.Map.Entry<...>.
            if (ownerType instanceof Class) {
                sb.append(((Class<?>) ownerType).getName());
            } else {
                sb.append(ownerType.toString());
            }
            sb.append('.');
            sb.append(rawType.getSimpleName());
        }
        sb.append('<');
        appendTypeNames(sb, ", ", typeArguments).append('>');
        return sb.toString();
    }

    @Override
    public Type[] getActualTypeArguments() {
        return typeArguments;
    }

    @Override
    public Type getOwnerType() {
        return ownerType;
    }

    @Override
    public Type getRawType() {
        return rawType;
    }
}
