package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * The bank recharge screen: paying on the bank's web page or in its app, and handing the bank
 * app's result back.
 */
public interface RechargeContract {

    interface RechargeView extends BaseView {
        void onWebPayResult(BaseResultData data);

        void onAppPayResult(BaseResultData data);

        void onRechargeResult(BaseResultData data);
    }

    interface Model extends BaseModel {
        Observable<BaseResultData> recharge(JsonObject params);

        Observable<BaseResultData> withdraw(JsonObject params);

        Observable<BaseResultData> transfer(JsonObject params);
    }
}
