/*
 * Declares the request and callback contracts for one screen: two model-side interfaces whose
 * calls each return an RxJava Observable of BaseResultData, and a view-side callback that receives
 * one such result.
 */
package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface ApiContract {
    interface ApiService extends BaseModel {
        Observable<BaseResultData> queryMember(String s);
    }


    interface ResultCallback extends BaseView {
        void onResult(BaseResultData baseData);
    }

    /** The after-sales requests of ApiPresenter: refund reasons, a picture, an order, a refund. */
    interface Presenter extends BaseModel {
        Observable<BaseResultData> getProfile();

        Observable<BaseResultData> submitBody(RequestBody body);

        Observable<BaseResultData> fetchByCode(String orderCode);

        Observable<BaseResultData> postJson(JsonObject jsonObject);
    }
}
