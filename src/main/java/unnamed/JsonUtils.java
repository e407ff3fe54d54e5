/*
 * Turns a collection into JSON array text and a map into JSON object text, using the org.json
 * constructors.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtils {

    public static String toJsonArrayString(Collection collection) {
        return new JSONArray(collection).toString();
    }

    public static String toJsonObjectString(Map data) {
        return new JSONObject(data).toString();
    }
}
