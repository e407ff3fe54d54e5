package unnamed;

/**
 * Declares nothing of its own; all behaviour comes from ComparableUtils.
 */
public class NoOpBase extends ComparableUtils {

}
