package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * The account's own member record screen: the record, the province names and the qualification
 * check that opens it.
 */
public interface TescoMemberContract {

    interface View extends BaseView {
        void onInitDataResult(BaseResultData baseResultData);

        void onMemberInfoResult(BaseResultData memberData);

        void onProvinceListResult(BaseResultData cityData);
    }

    interface Model extends BaseModel {
        Observable<BaseResultData> requestLogin(JsonObject params);

        Observable<BaseResultData> requestRegister(JsonObject params);

        Observable<BaseResultData> requestReset(JsonObject params);
    }
}
