package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * The change of the login password: an SMS code to the account's phone, its check, then the new
 * password.
 */
public interface ModifyPwdContract {
    interface PwdView extends BaseView {
        void onSendCodeResult(BaseResultData data);

        void onVerifyCodeResult(BaseResultData data);

        void onModifyPwdResult(BaseResultData data);
    }

    interface Model extends BaseModel {
        Observable<BaseResultData> sendCode(JsonObject params);

        Observable<BaseResultData> verifyCode(JsonObject params);

        Observable<BaseResultData> modifyPwd(JsonObject params);
    }
}
