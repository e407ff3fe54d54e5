/*
 * Turns a raw JSON event string into a tracking payload. toJson parses the string, takes the event
 * type from "t", prefixes page and item codes onto existing fields and strips geometry keys. It
 * adds common and extra data for non-impression events and caches the result. getEventType,
 * getEventName and getPageFlag return what toJson set, so before its first successful call they
 * give "hybrid" and 0.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HybridEvent extends BaseEvent {
    public String rawJson;
    public ItemInfo itemInfo;
    public String pageName;
    public JSONObject cachedJson;
    /**
     * Set by toJson to the number of entries in "e" for "imp" and "clck", to 1 for "page", and
     * otherwise left at 0.
     */
    public int pageFlag = 0;
    public String eventType = "hybrid";

    public HybridEvent(String rawJson, ItemInfo itemInfo, String pageName) {
        super(System.currentTimeMillis());
        this.rawJson = rawJson;
        this.itemInfo = itemInfo;
        this.pageName = pageName;
    }

    @Override
    public String getEventName() {
        return eventType;
    }

    @Override
    public String getEventType() {
        // "clck" is reported as "click" here, while getEventName keeps the raw value.
        return eventType.equals("clck") ? "click" : eventType;

    }

    @Override
    public int getPageFlag() {
        return pageFlag;
    }

    @Override
    public JSONObject toJson() {
        // After one success the same object is returned, so later changes to rawJson, pageName or
        // itemInfo are not picked up.
        if (cachedJson != null) {
            return cachedJson;
        }

        try {
            JSONObject json = new JSONObject(rawJson);
            // A missing "t" throws, and the catch below turns that into a null return with nothing
            // cached, so a later call parses again.
            eventType = json.getString("t");
            json.put("s", TimeUtils.now());
            // Example: "d":"abc" with page id "home" becomes "home::abc". appendParam needs both
            // "d" and "p" to be present, or the whole call fails.
            appendParam(json, "d", getPageInfo().getPageId());
            appendParam(json, "p", pageName);
            String content = getEventInfo().getContent();
            if (!TextUtils.isEmpty(content)) {
                json.put("cs1", content);
            }

            if (eventType.equals("imp") || eventType.equals("clck")) {
                JSONArray eventArray = json.getJSONArray("e");
                pageFlag = eventArray.length();
                for (int i = 0; i < pageFlag; i++) {
                    JSONObject event = eventArray.getJSONObject(i);
                    // An event that already has "idx" gets indexedCode as its prefix. Otherwise it
                    // gets code, and idx is added when itemInfo.index is 0 or more.
                    if (event.opt("idx") != null) {
                        appendParam(event, "x", itemInfo.indexedCode);
                    } else {
                        appendParam(event, "x", itemInfo.code);
                        if (itemInfo.index > -1) {
                            event.put("idx", itemInfo.index);
                        }
                    }
                    if (event.has("ex")) {
                        event.remove("ex");
                        event.remove("ey");
                        event.remove("ew");
                        event.remove("eh");
                    }
                }
            } else if (eventType.equals("page")) {
                pageFlag = 1;
                // optString gives an empty string for a missing key, so "rp" is prefixed only when
                // it is present and non-empty, which keeps appendParam from throwing.
                if (!TextUtils.isEmpty(json.optString("rp"))) {
                    appendParam(json, "rp", pageName);
                }
                JSONObject extra = getPageInfo().getVariables();
                if (extra != null && extra.length() > 0) {
                    json.put("var", extra);
                }
            }

            // Impression events skip the common and extra fields, and every other type, including
            // unknown ones, gets them.
            if (!eventType.equals("imp")) {
                appendCommon(json);
                appendExtra(json);
            }
            if (json.opt("tm") == null) {
                json.put("tm", System.currentTimeMillis());
            }
            cachedJson = json;
            return json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final void appendParam(JSONObject json, String key, String appendValue) throws JSONException {
        String value = json.getString(key);
        if (value != null) {
            json.put(key, appendValue + "::" + value);
        }
    }
}
