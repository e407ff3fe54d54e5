package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * Paying a made order from the account's balance: the server's clock, the order with the balance
 * to pay it from, whether a pay password is set, and the payment.
 */
public interface StandardProductPayContract {

    interface View extends BaseView {
        void onBalanceLoaded(BaseResultData data);

        void onPasswordChecked(BaseResultData data);

        void onServerTimeLoaded(BaseResultData data);

        void onPayResult(BaseResultData data);
    }

    interface Model extends BaseModel {
        Observable<BaseResultData> getServerTime(JsonObject params);

        Observable<BaseResultData> getBalanceForCreateOrder(JsonObject params);

        Observable<BaseResultData> checkPayPassword(JsonObject params);

        Observable<BaseResultData> payOrder(JsonObject params);
    }
}
