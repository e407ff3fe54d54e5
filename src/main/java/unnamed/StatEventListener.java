/*
 * Passes one event code on to StatReporter with JSON data built from the arguments, adding the
 * user id, and for the vst event id two settings values as well.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatEventListener implements EventDispatcher.Listener {

    public StatReporter reporter;

    public StatEventListener(StatReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onEvent(int event, Object... args) {
        if (event == 2097155) {
            String eventId = null;
            JSONObject data = null;
            try {
                // args[0] is the event id and args[2] a JSON string; args[1] is not read.
                eventId = (String) args[0];
                data = new JSONObject((String) args[2]);
                data.put("u", UserSession.getInstance().getUserId());

                if (eventId.equals("vst")) {
                    try {
                        data.put("ui", AppRuntime.getInstance().getSettings().getUserIdentifier());
                        data.put("iv", AppRuntime.getInstance().getSettings().getVersionId());
                    } catch (Exception ignore) {
                    }
                }
            } catch (JSONException ignore) {
            }

            // Runs even after a JSONException, so data may be null or missing fields; a
            // ClassCastException or a missing argument is not caught here.
            this.reporter.report(eventId, data);
        }
    }
}
