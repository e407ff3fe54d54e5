/*
 * Key-value store contract for float values, with enumeration of keys.
 */
package unnamed;

public interface FloatStore {
    float getFloat(String key);
    void putFloat(String key, float value);
    String[] getKeys();
}
