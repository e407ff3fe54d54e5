package unnamed;

/**
 * Supplies the value for a placeholder in a URL, as {@link NoneValueProvider} does.
 */
public interface ValueProvider {
    String getName();

    boolean isValid(String url, String placeHolder, String params);

    String getValue(String url, String params);
}
