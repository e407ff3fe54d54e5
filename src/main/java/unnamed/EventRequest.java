package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A batch of analytics events to send.
 */
public class EventRequest {
    public final List<JSONObject> events = Collections.synchronizedList(new ArrayList<>());
}
