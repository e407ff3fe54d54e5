package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * One car and its driver: loading it to edit, and saving it (new or changed).
 */
public interface CarApi {

    interface CarApiView extends BaseView {
        void onDetailResult(BaseResultData data);

        void onSaveResult(BaseResultData data);
    }

    interface Model extends BaseModel {
        /** One car by its id. */
        Observable<BaseResultData> requestPrimaryData(JsonObject params);

        /** Saves a car, new or changed. */
        Observable<BaseResultData> requestSecondaryData(JsonObject params);
    }
}
