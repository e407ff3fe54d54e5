/*
 * Holds shared values as static members of a class that cannot be instantiated: two negative error
 * codes, key names used for request fields, two fixed base addresses, and three settings that stay
 * writable at run time.
 */
package unnamed;

public abstract class Constants {

    public static final int ERROR_CODE_NOT_FOUND = -404;
    public static final int ERROR_CODE_GENERIC = -99;
    public static final String KEY_ANDROID_ID = "android_id";
    public static final String KEY_MAC = "mac";
    public static final String KEY_IMEI = "imei";
    public static final String KEY_NAME = "name";
    public static final String KEY_GENDER = "gender";
    public static final String KEY_DATA = "data";
    public static final String KEY_CHANNEL = "channel";
    public static final String KEY_DATE = "date";
    public static final String KEY_TOPIC = "topic";
    public static final String KEY_WEIBO_ID = "weiboid";
    public static final String KEY_USER_ID = "usid";
    public static final String KEY_PLATFORM = "platform";
    public static final String KEY_ID_TYPE = "idtype";
    public static final String KEY_DEVICE_ID = "deviceid";

    public static final String SHARE_URL = "http://log.umsns.com/share/api/";
    public static final String BASE_URL = "http://log.umsns.com/";
    /**
     * These three are not final, so any code can change them for every caller; appKey stays null
     * until something assigns it, and debugging starts off.
     */
    public static String platformType = "2";
    public static String appKey;
    public static boolean debugEnabled = false;
}
