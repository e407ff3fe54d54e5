package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * Creating bills against one of my lading orders: the cars to pick from, and the bills sent.
 */
public interface CreateMyBillContract {

    interface View extends BaseView {
        void showBars(BaseResultData data);

        void onBillCreated(BaseResultData data);
    }

    interface Model extends BaseModel {
        /** The cars that bills may name. */
        Observable<BaseResultData> requestFirst(JsonObject params);

        /** Makes the bills. */
        Observable<BaseResultData> requestSecond(JsonObject params);
    }
}
