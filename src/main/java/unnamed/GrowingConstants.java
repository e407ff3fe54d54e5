/*
 * Collects shared constants in one class: a config key prefix, a platform name, a host separator,
 * URL schemes, request paths, a hash character, int constants and preference key names.
 */
package unnamed;

public class GrowingConstants {

  public final static String CONFIG_PACKAGE_PREFIX = "com.growingio.android.GConfig.";
  public final static String PLATFORM_ANDROID = "Android";
  public final static String HOST_SEPARATOR = "::";
  public final static String HTTP_SCHEME = "http://";
  public final static String HTTPS_SCHEME = "https://";
  public final static String OAUTH_TOKEN_PATH = "/oauth2/token";
  public final static String HEATMAP_DATA_PATH = "/mobile/heatmap/data";
  public final static String EVENTS_PATH = "/mobile/events";
  public final static String REALTIME_PATH = "/mobile/realtime";
  public final static String XRANK_PATH = "/mobile/xrank";

  public final static char HASH_CHAR = '#';

  public final static int KEY_HASH_1 = -436254684;
  public final static int KEY_HASH_2 = 1291798564;
  public final static int KEY_HASH_3 = -8924;
  public final static int KEY_HASH_4 = 1291836708;

  public final static String VALUE_PREFS_KEY = "GROPVAL";
  public final static String PID_KEY = "giopid";
}
