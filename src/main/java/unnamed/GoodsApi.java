/*
 * Groups the contract for goods screens: a service whose calls each return an Observable of
 * BaseResultData, and a view with one callback for each result state.
 */
package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface GoodsApi {
    interface GoodsApiService extends BaseModel {

        Observable<BaseResultData> postJsonBody(JsonObject body);

        Observable<BaseResultData> fetchAll();

        Observable<BaseResultData> fetchByName(String name);

        Observable<BaseResultData> fetchDetail(String goodsNo);

        Observable<BaseResultData> postJsonPayload(JsonObject body);

        Observable<BaseResultData> uploadMultipart(RequestBody body);

    }

    /**
     * Every view callback receives the raw BaseResultData, so reading fields and status codes is
     * left to the implementing screen.
     */
    interface GoodsApiView extends BaseView {

        void onRefresh(BaseResultData resultData);

        void onLoading(BaseResultData resultData);

        void onCancel2(BaseResultData resultData);

        void onSuccess(BaseResultData resultData);

        void onComplete(BaseResultData resultData);

        void onError(BaseResultData resultData);
    }
}
