/*
 * Single-method interface for anything that can report an int size.
 */
package unnamed;

public interface SizeProvider {
    int size();
}
