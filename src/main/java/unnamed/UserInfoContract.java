package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * The profile screen and its edit screen: the shop profile, one edited field at a time, and the
 * upload of a picture.
 */
public interface UserInfoContract {
    interface View extends BaseView {
        void onUpdateResult(BaseResultData data);

        void onUploadResult(BaseResultData data);

        void onShopInfoLoaded(BaseResultData data);
    }

    interface Model extends BaseModel {
        Observable<BaseResultData> getShopInfo();

        Observable<BaseResultData> updateUserInfo(JsonObject params);

        Observable<BaseResultData> uploadFile(RequestBody body);
    }
}
