/*
 * Stand-in for Alipay's pay SDK entry (com.alipay.sdk.app.PayTask), which the registry does not
 * serve. There is no Alipay app or cashier here, so every payment ends the way a person closing
 * the cashier ends it: result status 6001, nothing paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Pays the signed order string; answers resultStatus, result and memo as the SDK does.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
