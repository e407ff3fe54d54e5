package unnamed;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays a signed Alipay order string with the Alipay SDK off the main thread and reports the
 * outcome on the main thread: status 9000 is paid, 6001 is cancelled by the user, anything else
 * is an error with that status as its code.
 */
public class AliPayHelper {
    public final Activity activity;

    public AliPayHelper(Activity activity) {
        this.activity = activity;
    }

    public static AliPayHelper create(Activity activity) {
        return new AliPayHelper(activity);
    }

    public void pay(final String orderInfo, final Callback callback) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            String status = result.get("resultStatus");
            activity.runOnUiThread(() -> {
                if ("9000".equals(status)) {
                    callback.onSuccess();
                } else if ("6001".equals(status)) {
                    callback.onCancel();
                } else {
                    int code;
                    try {
                        code = Integer.parseInt(status);
                    } catch (NumberFormatException e) {
                        code = -1;
                    }
                    callback.onError(code, result.get("memo"));
                }
            });
        }).start();
    }

    /**
     * Told how an Alipay payment ended.
     */
    public interface Callback {
        void onSuccess();

        void onError(int code, String error);

        void onCancel();
    }
}
