package unnamed;

/**
 * Posted on the event bus when the user's phone changed and the "mine" tab should reload it.
 */
public class PhonePageEvent {
}
