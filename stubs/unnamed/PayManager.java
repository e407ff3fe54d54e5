/*
 * Stand-in for the bank's app-payment SDK entry (its pay API singleton), which no served library
 * holds. There is no bank app here: a pay request can't be handed to one, so the handler is told
 * of an error and nothing is paid.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public class PayManager {
    public static PayManager instance;

    public static synchronized PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    /**
     * Hands the signed request to the bank app; without one installed the activity, when it is the
     * result handler, gets an error.
     */
    public void sendPayRequest(Activity activity, PayRequest request) {
        if (activity instanceof LoadingView) {
            ((LoadingView) activity).onPayError(new PayError("未安装工商银行客户端，无法支付"));
        }
    }

    /**
     * Reads the result that the bank app returns to the activity with (code, message, order data)
     * and passes it to the handler; an intent without a result is ignored.
     */
    public void handleIntent(Intent intent, LoadingView handler) {
        if (intent == null || !intent.hasExtra("tranMsg")) {
            return;
        }
        StringTriple result = new StringTriple();
        result.setFirst(intent.getStringExtra("tranCode"));
        result.setSecond(intent.getStringExtra("tranMsg"));
        result.setThird(intent.getStringExtra("orderNo"));
        handler.onPayResult(result);
    }
}
