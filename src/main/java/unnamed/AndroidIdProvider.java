/*
 * Supplies a device identifier by reading Settings.Secure ANDROID_ID through the given context,
 * registered with BaseIdProvider under the key "android_id".
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

public class AndroidIdProvider extends BaseIdProvider {
    public static final String ANDROID_ID_KEY = "android_id";

    public Context context;

    public AndroidIdProvider(final Context context) {
        super(ANDROID_ID_KEY);

        this.context = context;
    }

    @Override
    public String getDeviceId() {
        String androidId = null;
        // Any exception, such as one from a null context, is swallowed and the method returns
        // null.
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        } catch (Exception ignore) {
        }

        return androidId;
    }
}
