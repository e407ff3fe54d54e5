package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * An account offered for recycling, seen by a merchant who bids on it or by its owner who sells it
 * to the highest offer.
 */
public interface SellDataService {

    interface SellDataCallback extends BaseView {
        /** The answer to revoking one's offer. */
        void onBalanceLoaded(BaseResultData data);

        /** The answer to a real-name submission. */
        void onStatusLoaded(BaseResultData data);

        /** The answer to an offer; its data is the new offer's id. */
        void onCategoriesLoaded(BaseResultData data);

        /** The pre-offer information: fees, rates and offers left, as a PreOfferInfoBean answer. */
        void onDeleteSuccess(BaseResultData data);

        /** The answer to selling to the highest offer. */
        void onSubmitSuccess(BaseResultData data);

        /** The answer to taking the account off recycling. */
        void onCancelSuccess(BaseResultData data);

        /** The merchant's shop, as a ShopInfoBean answer. */
        void onCardInfoLoaded(BaseResultData data);

        /** The account in detail, as a GoodsDetailBean answer. */
        void onDetailLoaded(BaseResultData data);

        /** The real-name status, as an ApplyCertInfoBean answer. */
        void onUploadSuccess(BaseResultData data);

        /** This merchant's own offer, as a MyOfferInfoBean answer. */
        void onUpdateSuccess(BaseResultData data);

        /** The offers made, as an OfferHistoryBean answer. */
        void onWithdrawRecordLoaded(BaseResultData data);
    }

    interface SellDataApi extends BaseModel {
        Observable<BaseResultData> uploadSellInfo(JsonObject param);

        Observable<BaseResultData> deleteSellRecord(String sign);

        Observable<BaseResultData> queryAccountBalance(String sign);

        Observable<BaseResultData> queryOrderStatus(String sign);

        Observable<BaseResultData> loadSellCategories();

        Observable<BaseResultData> queryRecordDetail(String orderId);

        Observable<BaseResultData> queryCardInfo(String sign);

        Observable<BaseResultData> queryWithdrawRecord(String sign);

        Observable<BaseResultData> updateSellOrder(JsonObject param);

        Observable<BaseResultData> submitSellOrder(JsonObject param);

        Observable<BaseResultData> cancelSellOrder(JsonObject param);
    }
}
