package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Starts a WeChat payment with the WeChat OpenSDK and keeps the callback of the payment under way
 * until WeChat answers through WXPayEntryActivity. Without WeChat installed nothing is sent and
 * the callback gets error 1 with a message to show.
 */
public class WeChatPayHelper {
    /** The helper of the payment under way, which WXPayEntryActivity hands WeChat's answer to. */
    public static WeChatPayHelper instance;

    public final IWXAPI api;
    public Callback callback;

    public WeChatPayHelper(Context context) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), null);
    }

    /**
     * A new helper, which becomes the one that receives WeChat's answer.
     */
    public static WeChatPayHelper create(Context context) {
        instance = new WeChatPayHelper(context);
        return instance;
    }

    /**
     * The helper of the payment under way; null when none was started.
     */
    public static WeChatPayHelper getInstance(Context context) {
        return instance;
    }

    public IWXAPI getApi() {
        return api;
    }

    /**
     * Sends the pay request signed by the server to WeChat.
     */
    public void pay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, Callback callback) {
        this.callback = callback;
        if (!api.isWXAppInstalled()) {
            this.callback = null;
            callback.onError(1, "未安装微信或微信版本过低");
            return;
        }
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        if (!api.sendReq(req)) {
            this.callback = null;
            callback.onError(2, "支付参数错误");
        }
    }

    /**
     * WeChat's answer to the payment: 0 paid, -2 cancelled, anything else failed.
     */
    public void onPayResult(int errCode, String errStr) {
        Callback c = callback;
        callback = null;
        if (c == null) {
            return;
        }
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            c.onSuccess();
        } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            c.onCancel();
        } else {
            c.onError(errCode, errStr);
        }
    }

    /**
     * Told how a WeChat payment ended.
     */
    public interface Callback {
        void onSuccess();

        void onError(int code, String error);

        void onCancel();
    }
}
