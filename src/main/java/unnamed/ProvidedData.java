package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * The pay password screen: an SMS code to the account's phone, then the new password with it.
 */
public interface ProvidedData {

    interface ProvidedModel extends BaseModel {
        Observable<BaseResultData> sendCode(JsonObject params);

        Observable<BaseResultData> checkCode(JsonObject params);
    }

    interface ProvidedItem extends BaseView {
        void onSendCodeResult(BaseResultData baseResultData);

        void onSetPwdResult(BaseResultData baseResultData);
    }
}
