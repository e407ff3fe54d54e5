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
        void onRevokeOfferSuccess(BaseResultData data);

        /** The answer to a real-name submission. */
        void onAuthRealNameSuccess(BaseResultData data);

        /** The answer to an offer; its data is the new offer's id. */
        void onSubmitOfferSuccess(BaseResultData data);

        /** The pre-offer information: fees, rates and offers left, as a PreOfferInfoBean answer. */
        void onPreOfferInfoLoaded(BaseResultData data);

        /** The answer to selling to the highest offer. */
        void onSellToHighestSuccess(BaseResultData data);

        /** The answer to taking the account off recycling. */
        void onCancelRecycleSuccess(BaseResultData data);

        /** The merchant's shop, as a ShopInfoBean answer. */
        void onMerchantInfoLoaded(BaseResultData data);

        /** The account in detail, as a GoodsDetailBean answer. */
        void onRecoveryDetailLoaded(BaseResultData data);

        /** The real-name status, as an ApplyCertInfoBean answer. */
        void onAuthStatusLoaded(BaseResultData data);

        /** This merchant's own offer, as a MyOfferInfoBean answer. */
        void onOwnOfferLoaded(BaseResultData data);

        /** The offers made, as an OfferHistoryBean answer. */
        void onOfferHistoryLoaded(BaseResultData data);
    }

    interface SellDataApi extends BaseModel {
        Observable<BaseResultData> applyCert(JsonObject param);

        Observable<BaseResultData> cancelMerchantOffer(String sign);

        Observable<BaseResultData> getMerchantOffer(String sign);

        Observable<BaseResultData> getMerchantBasicInfo(String sign);

        Observable<BaseResultData> checkCert();

        Observable<BaseResultData> getRecoveryProductDetail(String orderId);

        Observable<BaseResultData> getRecoveryProductOffer(String sign);

        Observable<BaseResultData> takeRecoveryProductOffSale(String sign);

        Observable<BaseResultData> submitRecoveryOfferPrice(JsonObject param);

        Observable<BaseResultData> confirmRecoveryOfferPrice(JsonObject param);

        Observable<BaseResultData> preorderRecoveryProduct(JsonObject param);
    }
}
