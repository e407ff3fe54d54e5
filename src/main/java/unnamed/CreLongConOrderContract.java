package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * Ordering under a long contract: the product's prices, the order, and for an offline order the
 * balance check, the payment and the order's state.
 */
public interface CreLongConOrderContract {

    interface RequestView extends BaseView {
        /** The product, its prices and the account's balance. */
        void showResult1(BaseResultData data);

        /** The order's state, polled after payment. */
        void showResult2(BaseResultData data);

        /** The orders and payment ways of the balance check. */
        void showResult3(BaseResultData data);

        /** The payment. */
        void showResult4(BaseResultData data);

        /** The created order. */
        void showResult5(BaseResultData data);
    }

    interface Model extends BaseModel {
        Observable<BaseResultData> getOrderDetail(JsonObject params);

        Observable<BaseResultData> getOrderInfo(JsonObject params);

        Observable<BaseResultData> getSapBalance(JsonObject params);

        Observable<BaseResultData> pay(JsonObject params);

        Observable<BaseResultData> createOrder(JsonObject params);
    }
}
