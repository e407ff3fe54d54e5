package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * An analytics event made at a given time. Subclasses build its JSON; the page it belongs to, its
 * content and the common and extra values it carries are kept here.
 */
public abstract class BaseEvent {
    public final long time;
    public PageInfo pageInfo = new PageInfo();
    public EventInfo eventInfo = new EventInfo();
    public JSONObject common = new JSONObject();
    public JSONObject extra = new JSONObject();

    public BaseEvent(long time) {
        this.time = time;
    }

    public abstract String getEventName();

    public abstract String getEventType();

    public abstract int getPageFlag();

    public abstract JSONObject toJson();

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public EventInfo getEventInfo() {
        return eventInfo;
    }

    /** Puts every common value into json. */
    public void appendCommon(JSONObject json) throws JSONException {
        copy(common, json);
    }

    /** Puts every extra value into json. */
    public void appendExtra(JSONObject json) throws JSONException {
        copy(extra, json);
    }

    public static void copy(JSONObject from, JSONObject to) throws JSONException {
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            to.put(key, from.get(key));
        }
    }

    /** The page an event belongs to: its id and the page's variables. */
    public static class PageInfo {
        public String pageId;
        public JSONObject variables;

        public String getPageId() {
            return pageId;
        }

        public JSONObject getVariables() {
            return variables;
        }
    }

    /** What an event is about. */
    public static class EventInfo {
        public String content;

        public String getContent() {
            return content;
        }
    }
}
