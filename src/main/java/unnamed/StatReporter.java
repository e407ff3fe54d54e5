package unnamed;

import org.json.JSONObject;

/**
 * Receives the statistics events that a {@link StatEventListener} passes on: the event id and its
 * data.
 */
public interface StatReporter {

    void report(String eventId, JSONObject data);
}
