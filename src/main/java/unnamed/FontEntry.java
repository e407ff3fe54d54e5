/*
 * Describes one symbol of a FontFamily, with its name and path.
 */
package unnamed;

public interface FontEntry{

    String getPath();

    char getSymbol();

    FontFamily getFamily();

    String getName();

}
