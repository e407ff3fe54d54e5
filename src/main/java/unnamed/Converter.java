package unnamed;

/**
 * Turns a stored value into the value handed to callers.
 */
public interface Converter {

    Object decode(Object value);
}
