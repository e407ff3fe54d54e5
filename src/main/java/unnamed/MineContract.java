package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * The "mine" tab: the logged-in user's profile and counters, the recycling service status and
 * the real-name check. MineView is what the presenter tells; View is the newer tab's.
 */
public interface MineContract {

    interface MineView extends BaseView {
        void showUserInfo(BaseResultData data);

        void onOpenServiceResult(BaseResultData data);

        /** The answer to the real-name check. */
        void showResultMessage(BaseResultData data);
    }

    interface View extends MineView {
        void showLoading5();
    }

    interface MineModel extends BaseModel {
        Observable<BaseResultData> getUserInfo();

        Observable<BaseResultData> getOpenServiceStatus(String serviceId);

        Observable<BaseResultData> submitRealNameAuth(JsonObject body);
    }
}
