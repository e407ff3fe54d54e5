package unnamed;

/**
 * An item counted by an {@link ItemEntry}.
 */
public class Item {
}
