/*
 * The View gets one callback per request, each receiving the server's BaseResultData. The Model
 * turns a JsonObject body into an Observable of the same type. AddChildrenAccountPresenter joins
 * the two, subscribing to a Model call and passing its answer to the matching View callback.
 */
package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * Adding, changing or showing a child account with the companies and products it may use.
 */
public interface AddChildrenAccountContract {

    interface View extends BaseView {
        void onSaveAccountResult(BaseResultData baseResultData);

        void onCompanyListResult(BaseResultData baseResultData);

        void onProductListResult(BaseResultData baseResultData);

        void onAccountDetailResult(BaseResultData baseResultData);
    }

    interface Model extends BaseModel {
        Observable<BaseResultData> getCompanyList(JsonObject params);

        Observable<BaseResultData> getProductList(JsonObject params);

        Observable<BaseResultData> getAccountDetail(JsonObject params);

        Observable<BaseResultData> saveChildrenAccount(JsonObject params);
    }
}
