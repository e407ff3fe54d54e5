package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * The change of the bound phone: a code to the old phone and its check, then the new phone with
 * an image captcha and a code sent to it.
 */
public interface ModifyPhoneContract {
    interface PhoneView extends BaseView {
        void onSendOldPhoneCodeResult(BaseResultData data);

        void onSendNewPhoneCodeResult(BaseResultData data);

        void onVerifyOldPhoneResult(BaseResultData data);

        void onModifyPhoneResult(BaseResultData data);

        void onCaptchaLoaded(ResponseBody body);
    }

    interface Model extends BaseModel {
        Observable<BaseResultData> saveNewPhoneNumber(JsonObject json);

        Observable<BaseResultData> sendVerifyCode(JsonObject json);

        Observable<ResponseBody> downloadFile(String url, ProgressResponseBody.ProgressListener listener);

        Observable<BaseResultData> verifyPhoneCode(JsonObject json);

        Observable<BaseResultData> sendPhoneVerifyCode(JsonObject json);
    }
}
