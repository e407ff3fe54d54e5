package unnamed;

/**
 * Holds the event type that a {@link ResultListener} receives.
 */
public final class ResultEvents {

    /**
     * One result, handed to {@link ResultListener#onResult(Event)}.
     */
    public static class Event {
    }
}
