package unnamed;

/**
 * A change of the child views of a view group.
 */
public abstract class ItemBinder {
}
