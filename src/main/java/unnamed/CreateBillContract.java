package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * Creating bills against an order: the order's quantities, the cars to pick from, and the bills sent.
 */
public interface CreateBillContract {

    interface View extends BaseView {
        void onDetailResult(BaseResultData data);

        void onBarsResult(BaseResultData data);

        void onSubmitResult(BaseResultData data);

        void dismissLoading();
    }

    interface Model extends BaseModel {
        /** The cars that bills may name. */
        Observable<BaseResultData> fetchRecords(JsonObject params);

        /** Makes the bills. */
        Observable<BaseResultData> fetchRecordsByStatus(JsonObject params);

        /** The order's quantities. */
        Observable<BaseResultData> submitRecord(JsonObject params);
    }
}
