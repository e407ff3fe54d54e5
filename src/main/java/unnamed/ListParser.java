/*
 * Declares one method per element type that turns a text into a list of that type. How the text is
 * split, and what empty or bad input yields, is left to implementations.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

public interface ListParser {
    List<Double> parseDoubles(String text);
    List<Long> parseLongs(String text);
    List<Short> parseShorts(String text);
    List<BigInteger> parseBigIntegers(String text);
    List<Character> parseChars(String text);
    List<Object> parseObjects(String text);
    List<String> parseStrings(String text);
    List<Integer> parseIntegers(String text);
    List<BigDecimal> parseBigDecimals(String text);
    List<Boolean> parseBooleans(String text);
    List<Byte> parseBytes(String text);
}
