package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * The contract requests: video and real-name checks, ID card OCR, image upload, the contract of
 * an order, its template and the upload token.
 */
public interface ApiRequestContract {

    interface Model extends BaseModel {
        Observable<BaseResultData> postJsonRequest(JsonObject params);

        Observable<BaseResultData> getJsonRequest(JsonObject params);

        Observable<BaseResultData> putJsonRequest(JsonObject params);

        Observable<BaseResultData> uploadBody(RequestBody requestBody);

        Observable<BaseResultData> requestByToken(String token);

        Observable<BaseResultData> requestByPath(String path);

        Observable<BaseResultData> requestByQuery(String query);
    }
}
