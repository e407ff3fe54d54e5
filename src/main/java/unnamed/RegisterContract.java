/*
 * Declares the contracts between the register screen's views and models: model methods return
 * Observables for network calls, and view methods receive their results. RegisterModel and
 * RegisterView cover registration alone, while View and Model add the captcha image, phone check
 * and SMS code steps.
 */
package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface RegisterContract {

    interface RegisterModel extends BaseModel {
        Observable<BaseResultData> register(JsonObject params);
    }

    interface RegisterView extends BaseView {
        void showRegisterResult(BaseResultData data);
    }

    /**
     * The register screen: captcha picture, phone check, SMS code and the account itself.
     */
    interface View extends BaseView {
        PermissionRequester getLayoutHelper();

        void submitRegistration();

        void onRegisterResult(BaseResultData data);

        /**
         * Gets the raw response body, not a parsed result, matching what fetchCaptchaImage
         * returns.
         */
        void onCaptchaResponse(ResponseBody body);

        void showResultMessage(BaseResultData data);

        void onPhoneCheckResult(ResponseBody body);
    }

    interface Model extends BaseModel {
        Observable<BaseResultData> register(JsonObject params);

        Observable<ResponseBody> fetchCaptchaImage(String url, ProgressResponseBody.ProgressListener listener);

        Observable<ResponseBody> checkPhoneRegistered(JsonObject params);

        Observable<BaseResultData> sendCaptcha(JsonObject params);
    }
}
