package unnamed;

/**
 * Base of the screens' contract interfaces; declares no members of its own.
 */
public interface Contract {
}
