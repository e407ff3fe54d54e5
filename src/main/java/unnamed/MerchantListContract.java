package unnamed;

import com.account.sell.bean.BaseResultData;

import io.reactivex.Observable;

/**
 * My merchant services: the services the account opened and its shop's deposit.
 */
public interface MerchantListContract {

    interface View extends BaseView {
        /** The services opened, as a MyMerServiceListBean answer. */
        void onServiceListLoaded(BaseResultData data);

        /** The merchant's own shop, as a ShopInfoBean answer. */
        void onShopInfoLoaded(BaseResultData data);
    }

    interface Model extends BaseModel {
        Observable<BaseResultData> getServiceList();

        Observable<BaseResultData> getShopInfo();
    }
}
