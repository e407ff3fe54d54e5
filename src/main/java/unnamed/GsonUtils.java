package unnamed;

import com.google.gson.Gson;

/**
 * The one Gson of the app, for turning answers into beans.
 */
public final class GsonUtils {
    public static final Gson GSON = new Gson();

    public GsonUtils() {
        throw new AssertionError("No instances.");
    }

    public static Gson getGson() {
        return GSON;
    }

    public static Gson gson() {
        return GSON;
    }

    public static Gson getInstance() {
        return GSON;
    }
}
