package unnamed;

import com.account.sell.bean.BaseResultData;

import io.reactivex.Observable;

/**
 * The seller's view of one of their listings: its detail, their shop, and putting it on or
 * taking it off the shelf.
 */
public interface MyGoodDetailContract {

    interface View extends BaseView {
        void onGoodsDetailLoaded(BaseResultData data);

        void onShopInfoLoaded(BaseResultData data);

        void onProductUpResult(BaseResultData data);

        void onProductDownResult(BaseResultData data);
    }

    interface Model extends BaseModel {
        Observable<BaseResultData> getGoodsDetail(String id);

        /** The shop of the signed-in seller. */
        Observable<BaseResultData> getShopInfo();

        Observable<BaseResultData> productUp(String id);

        Observable<BaseResultData> productDown(String id);
    }
}
