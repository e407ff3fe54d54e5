package unnamed;

import android.util.Log;

/**
 * Log lines under a tag; {@link #setup} sets whether debug lines are written.
 */
public final class Logs {
    public static Config config = new Config();

    public final String tag;

    public Logs(String tag) {
        this.tag = tag;
    }

    public static void setup(Config config) {
        Logs.config = config;
    }

    public static Logs with(String tag) {
        return new Logs(tag);
    }

    public void debug(String message) {
        if (config.debug) {
            Log.d(tag, message);
        }
    }

    public static final class Config {
        public boolean debug = true;
    }
}
