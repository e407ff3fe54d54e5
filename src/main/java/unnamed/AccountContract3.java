/*
 * Pairs a request API with a view callback interface for account actions: each AccountApi call
 * takes the request body as a Gson JsonObject and returns an RxJava Observable of BaseResultData,
 * and AccountView receives such results through one method per outcome, with onFailure for the
 * error path.
 */
package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

public interface AccountContract3 {
    interface AccountApi extends BaseModel {
        Observable<BaseResultData> requestLogin(JsonObject jsonObject);

        Observable<BaseResultData> requestRegister(JsonObject jsonObject);

        Observable<BaseResultData> requestLogout(JsonObject jsonObject);

        Observable<BaseResultData> requestCode(JsonObject jsonObject);

        Observable<BaseResultData> requestUpdate(JsonObject jsonObject);

        Observable<BaseResultData> requestDetail(JsonObject jsonObject);
    }

    public interface AccountView extends BaseView {
        void onLoginResult(BaseResultData baseResultData);

        void onRegisterResult(BaseResultData baseResultData);

        void onCodeResult(BaseResultData baseResultData);

        void onUpdateResult(BaseResultData baseResultData);

        void onDeleteResult(BaseResultData baseResultData);

        void onFailure(BaseResultData baseResultData);
    }
}
