package unnamed;

public class ParsedValueFactory {

    /**
     * Delegates all parsing, including any failure, to ValueParser.parse.
     */
    public static ParsedValue create(String str) {
        return ValueParser.parse(str);
    }
}
