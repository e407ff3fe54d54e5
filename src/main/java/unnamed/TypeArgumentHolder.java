/*
 * Captures the type argument declared by a subclass through hutool's TypeUtil when the instance is
 * built, and returns it from getType and toString.
 */
package unnamed;

import cn.hutool.core.util.TypeUtil;

import java.lang.reflect.Type;

public abstract class TypeArgumentHolder<T> implements Type {

    public final Type type = TypeUtil.getTypeArgument(getClass());

    public Type getType() {
        return this.type;
    }

    @Override
    public String toString() {
        return this.type.toString();
    }

}
