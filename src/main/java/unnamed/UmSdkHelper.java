/*
 * Holds one static listener for login, logout, error, cancel and close callbacks, and each call to
 * the setter replaces the previous one. init, initWithContext and setDebugEnabled have empty
 * bodies.
 */
package unnamed;

import android.content.Context;

public class UmSdkHelper {
    public interface UmSdkListener {
        void onLoginSuccess();
        void onLogout();
        void onError(int type, String msg, String detail);
        void onCancel();
        void onClose();
    }

    public static UmSdkListener listener;

    public static void init() {

    }

    public static void initWithContext(Context context) {

    }

    public static String channel = "Norvik";

    public static void setDebugEnabled(boolean enable) {

    }

    public static void setUmSdkOnClickListener(UmSdkListener listener) {
        UmSdkHelper.listener = listener;
    }
}
