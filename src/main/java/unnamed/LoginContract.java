package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * Logging in: by SMS code (View, Model) and by password with a captcha picture (LoginView,
 * LoginApi).
 */
public interface LoginContract {

    interface View extends BaseView {
        void onLoginResult(BaseResultData result);

        /** The answer to sending the SMS code. */
        void onRequestError(BaseResultData result);

        /** A file that was downloaded. */
        void onResponseBody(ResponseBody body);
    }

    interface Model extends BaseModel {
        Observable<BaseResultData> loginByCode(JsonObject params);

        Observable<BaseResultData> getVerifyCode(String phone);

        Observable<ResponseBody> downloadFile(String url, ProgressResponseBody.ProgressListener listener);
    }

    interface LoginView extends BaseView {
        void showCaptchaImage(ResponseBody body);

        void onSendCodeResult(BaseResultData result);

        void onLoginResult(BaseResultData result);
    }

    interface LoginApi extends BaseModel {
        Observable<BaseResultData> requestLogin(JsonObject params);

        Observable<BaseResultData> requestRegister(JsonObject params);

        Observable<BaseResultData> requestReset(JsonObject params);
    }
}
