package unnamed;

/**
 * Posted on the EventBus when the user's recycling changed: my recycling reloads its current tab.
 */
public class RecoveryRefreshEvent {
}
