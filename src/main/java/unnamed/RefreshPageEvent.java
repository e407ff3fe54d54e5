package unnamed;

/**
 * Posted on the event bus when the user's profile changed and the "mine" tab should reload it.
 */
public class RefreshPageEvent {
}
