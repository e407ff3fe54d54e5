package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the analytics event requests that are ready to send, in the order they came.
 */
public class Analytics {
    public static final Analytics instance = new Analytics();
    public final List<EventRequest> queue = new ArrayList<>();

    public static Analytics getInstance() {
        return instance;
    }

    public synchronized void dispatch(EventRequest request) {
        queue.add(request);
    }
}
