/*
 * Four field kinds, looked up by exact, case-sensitive name; unknown or null text gives null
 * instead of an exception.
 */
package unnamed;

public enum FieldType {
    row, c, v, f;

    public static FieldType fromString(final String text) {
        try {
            return valueOf(text);
        } catch (final Exception ex) {
            return null;
        }
    }

    public boolean matchesName(final String name) {
        return name().equals(name);
    }
}
