/*
 * Callbacks and requests for the asset screens. Every request takes a JSON parameter object and
 * answers with an Observable of BaseResultData for the presenter to route.
 */
package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * An asset account: its figures, its money history, its applications, and the cards and banks
 * that recharge it.
 */
public interface AssetContract {

    interface View extends BaseView {
        void onCustomMoneyInfo(BaseResultData data);

        /**
         * AssetPresenter sends deposit and trade account figures here, and company figures to
         * onCustomMoneyInfo.
         */
        void onCustomMoneyInfoV2(BaseResultData data);

        void onSapBalance(BaseResultData data);

        void onCustomHistory(BaseResultData data);

        void onPayCardInfo(BaseResultData data);

        void onSupportPayResult(BaseResultData data);

        void onPaymentList(BaseResultData data);

        void onDefaultPayment(BaseResultData data);
    }

    interface Model extends BaseModel {
        /**
         * AssetModel sends the three info calls and the three history calls to distinct endpoints,
         * one per account kind: deposit, trade and company.
         */
        Observable<BaseResultData> getDepositInfo(JsonObject params);

        Observable<BaseResultData> getTradeInfo(JsonObject params);

        Observable<BaseResultData> getCustomInfo(JsonObject params);

        Observable<BaseResultData> getDepositHistory(JsonObject params);

        Observable<BaseResultData> getTradeHistory(JsonObject params);

        Observable<BaseResultData> getCustomHistory(JsonObject params);

        Observable<BaseResultData> getDefaultPayments(JsonObject params);

        Observable<BaseResultData> getPaymentList(JsonObject params);

        Observable<BaseResultData> getPaymentInfo(JsonObject params);

        Observable<BaseResultData> checkSupportPay(JsonObject params);
    }
}
