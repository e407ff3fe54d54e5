package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * The change of the bound phone from account and security: a code to the current phone and its
 * check, then the new phone with the code sent to it.
 */
public interface ModifyMobileContract {
    interface ModifyMobileView extends BaseView {
        void showSendCodeResult(BaseResultData data);

        void showVerifyPhoneResult(BaseResultData data);

        void showModifyPhoneResult(BaseResultData data);
    }

    interface Model extends BaseModel {
        Observable<BaseResultData> sendCode(String phone);

        Observable<BaseResultData> verifyCurrentPhone(JsonObject params);

        Observable<BaseResultData> modifyPhone(JsonObject params);
    }
}
