package unnamed;

/**
 * An event about a tab of a TabLayout.
 */
public abstract class TabEvent {
}
