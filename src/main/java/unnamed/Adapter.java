package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * The merchant services: those offered and one in detail with its prices, whether the account has
 * opened one, what buying it comes to, the merchant's own shop (its deposit) and the business
 * manager's contact.
 */
public interface Adapter {

    interface CacheService extends BaseView {
        /** The services offered, as a MerServiceListBean answer. */
        void showServiceList(BaseResultData data);

        /** The merchant's own shop, as a ShopInfoBean answer. */
        void showShopInfo(BaseResultData data);

        /** A service in detail, as a MerServiceDetailBean answer. */
        void showServiceDetail(BaseResultData data);

        /** Whether the account opened a service, as a CheckServiceBean answer. */
        void showCheckStatus(BaseResultData data);

        /** What buying a service at a price comes to, as a PreBuyServiceBean answer. */
        void showPreBuy(BaseResultData data);

        /** The business manager's contact, as a BusManagerBean answer. */
        void onCommitLoaded(BaseResultData data);
    }

    interface ApiService extends BaseModel {
        Observable<BaseResultData> getShopInfo();

        Observable<BaseResultData> getServiceList();

        Observable<BaseResultData> getServiceDetail(String serviceId);

        Observable<BaseResultData> checkService(String serviceId);

        Observable<BaseResultData> preBuyService(JsonObject params);

        Observable<BaseResultData> getBusinessInfo();
    }
}
