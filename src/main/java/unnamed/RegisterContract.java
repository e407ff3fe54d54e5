package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * Pairs the register request with its view callback, which receives unparsed BaseResultData.
 */
public interface RegisterContract {

    interface RegisterModel extends BaseApi {
        Observable<BaseResultData> register(JsonObject params);
    }

    interface RegisterView extends BaseView {
        void showRegisterResult(BaseResultData data);
    }
}
