package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON of an impression event.
 */
public final class EventBuilder {

    public EventBuilder() {
        throw new AssertionError("No instances.");
    }

    /** The view's id ("id") and the hash of its image ("h"). */
    public static JSONObject create(ViewEvent viewEvent) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", viewEvent.view.getId());
        json.put("h", viewEvent.hash);
        return json;
    }
}
