package unnamed;

/**
 * The base of a screen contract.
 */
public interface BaseContract {
}
