package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * The product centre's product list, with the member and customer information that gates a product's detail.
 */
public interface ProductListContract {

    interface ProductListView extends BaseView {
        void onMemberInfo(BaseResultData data);

        void onCustomInfo(BaseResultData data);

        void onProductsLoaded(BaseResultData data);

        void loadData();

        void dismissLoading();
    }

    interface Model extends BaseModel {
        /** The companies of the account, with their member state. */
        Observable<BaseResultData> create(JsonObject params);

        /** A page of products. */
        Observable<BaseResultData> list(JsonObject params);

        /** The account's own information, with its real-name state. */
        Observable<BaseResultData> delete(JsonObject params);
    }
}
