/*
 * Groups two contracts: a model that submits or fetches a BaseResultData as an Observable from a
 * JSON payload, and a view that is told when such a result arrives or changes.
 */
package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

public interface ApiContracts {
    interface BaseResultApi extends BaseModel {
        Observable<BaseResultData> submitBaseResult(JsonObject json);
        Observable<BaseResultData> fetchBaseResult(JsonObject json);
    }

    interface BaseResultListener extends BaseView {
        void onResultReceived(BaseResultData result);
        void onResultUpdated(BaseResultData result);
    }
}
