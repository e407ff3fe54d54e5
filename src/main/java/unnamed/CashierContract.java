package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * The checkout screen: the pay types that are open, and paying an order or a merchant service.
 */
public interface CashierContract {

    interface View extends BaseView {
        void onPayConfigResult(BaseResultData result);

        void onPayResult(BaseResultData result);

        void onOrderPaymentResult(BaseResultData result);

        void onRechargeResult(BaseResultData result);
    }

    interface Model extends BaseModel {
        Observable<BaseResultData> getPayConfig();

        Observable<BaseResultData> payOrder(JsonObject params);

        Observable<BaseResultData> payService(JsonObject params);
    }
}
