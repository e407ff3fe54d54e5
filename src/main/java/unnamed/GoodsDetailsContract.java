/*
 * Declares both sides of the listing detail screen. Every Model method returns an Observable of
 * BaseResultData, and DetailsView has one callback per request that receives the result. The pairs
 * line up by name, for example getShopInfo with onShopInfoResult and createOrder with
 * onCreateOrderResult. Parameters are either ids as strings or JSON objects.
 */
package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * A listing in detail: the listing, its shop, the buyer's real-name state, favourites, and the
 * order made from it (pre-order, price, order).
 */
public interface GoodsDetailsContract {

    interface DetailsView extends BaseView {
        void onGoodsDetailResult(BaseResultData data);

        void onCertInfoResult(BaseResultData data);

        void onShopInfoResult(BaseResultData data);

        void onCreatePreOrderResult(BaseResultData data);

        void onPreOrderContentResult(BaseResultData data);

        void onCalculatePriceResult(BaseResultData data);

        void onCreateOrderResult(BaseResultData data);

        void onRealNameAuthResult(BaseResultData data);

        void onAddCollectResult(BaseResultData data);

        void onCancelCollectResult(BaseResultData data);
    }

    interface Model extends BaseModel {
        Observable<BaseResultData> getGoodsDetail(String id);

        Observable<BaseResultData> getCertInfo();

        Observable<BaseResultData> getShopInfo(String merId);

        /**
         * createPreOrder, getPreOrderContent, calculatePrice and createOrder are separate calls;
         * the contract itself imposes no order among them.
         */
        Observable<BaseResultData> createPreOrder(JsonObject params);

        Observable<BaseResultData> getPreOrderContent(String preOrderNo);

        Observable<BaseResultData> calculatePrice(JsonObject params);

        Observable<BaseResultData> createOrder(JsonObject params);

        Observable<BaseResultData> submitRealNameAuth(JsonObject params);

        Observable<BaseResultData> addCollect(JsonObject params);

        Observable<BaseResultData> cancelCollect(String productId);
    }
}
