/*
 * Tests a region of a CharSequence or a char array, given by offset and length.
 */
package unnamed;

public interface RegionMatcher {

    boolean matchesCharRange(CharSequence source, int sourceOffset, int sourceLength);

    boolean matchesCharArrayRange(char[] source, int sourceOffset, int sourceLength);
}
