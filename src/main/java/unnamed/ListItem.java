package unnamed;

/**
 * An element of the lists that an {@link ItemConverter} converts.
 */
public class ListItem {
}
