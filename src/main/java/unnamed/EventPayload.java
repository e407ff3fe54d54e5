package unnamed;

/**
 * An event's values wrapped as one; {@link EventDispatcher} hands its listeners the values inside.
 */
public class EventPayload {
    public final Object[] data;

    public EventPayload(Object... data) {
        this.data = data;
    }

    public Object[] getData() {
        return data;
    }
}
