package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * Making an order of a product: its discounts and order details, the quantity check of an offline
 * order, the order itself, and paying an offline order from the balance until its status shows
 * it paid.
 */
public interface CreateOrderContract {

    interface View extends BaseView {
        void onOrderStatusLoaded(BaseResultData baseResultData);

        void onOrderCreated(BaseResultData baseResultData);

        void onQuantityChecked(BaseResultData baseResultData);

        void onSapBalanceLoaded(BaseResultData baseResultData);

        void onPreferenceLoaded(BaseResultData baseResultData);

        void onSapPaid(BaseResultData baseResultData);

        void onOrderDetailLoaded(BaseResultData baseResultData);
    }

    interface Model extends BaseModel {
        Observable<BaseResultData> getPreference(JsonObject params);

        Observable<BaseResultData> getOrderDetail(JsonObject params);

        Observable<BaseResultData> checkQuantity(JsonObject params);

        Observable<BaseResultData> createOrder(JsonObject params);

        Observable<BaseResultData> getSapBalance(JsonObject params);

        Observable<BaseResultData> payBySapBalance(JsonObject params);

        Observable<BaseResultData> getOrderStatus(JsonObject params);
    }
}
