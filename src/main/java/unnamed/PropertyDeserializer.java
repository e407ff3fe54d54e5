package unnamed;

import java.lang.reflect.Type;

public class PropertyDeserializer implements KeyValueDeserializer<String> {
    public final PropertyStore store;
    public final boolean lenient;

    public PropertyDeserializer(PropertyStore propertyStore, boolean lenient) {
        this.store = propertyStore;
        this.lenient = lenient;
    }

    @Override
    public Object deserialize(String key, Type type) {
        // A missing key gives a null property. It is still passed to parseValue, with a null
        // default and the lenient flag unchanged.
        String property = this.store.getProperty(key);
        return ObjectSerializer.parseValue(type, property, null, this.lenient);
    }

    @Override
    public boolean containsKey(String key) {
        return this.store.hasProperty(key);
    }
}
