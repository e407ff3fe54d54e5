package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * Facts about this device.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * The MD5 (hex) of this device's Android id.
     */
    public static String getMd5DeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return DeviceIdProvider2.encode(androidId == null ? "" : androidId);
    }
}
