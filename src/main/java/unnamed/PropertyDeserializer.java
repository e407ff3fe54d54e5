/*
 * Supplies property values to a bean copier from a DynaBean. Each key is read from the store and
 * converted to the requested type. When lenient is true, a failed conversion yields null instead
 * of throwing.
 */
package unnamed;

import cn.hutool.core.bean.DynaBean;
import cn.hutool.core.bean.copier.ValueProvider;
import cn.hutool.core.convert.Convert;

import java.lang.reflect.Type;

public class PropertyDeserializer implements ValueProvider<String> {
    public final DynaBean store;
    public final boolean lenient;

    public PropertyDeserializer(DynaBean propertyStore, boolean lenient) {
        this.store = propertyStore;
        this.lenient = lenient;
    }

    @Override
    public Object value(String key, Type type) {
        String property = this.store.get(key);
        return Convert.convertWithCheck(type, property, null, this.lenient);
    }

    @Override
    public boolean containsKey(String key) {
        return this.store.containsProp(key);
    }
}
