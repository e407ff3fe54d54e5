/*
 * Groups the MVP contracts for the recycling screens. Each View gets raw BaseResultData callbacks,
 * and each Model returns Observables of BaseResultData. The nested View uses a separate callback
 * for each of its two tabs, and the Model can take its parameters either as a JsonObject or as a
 * Map.
 */
package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

public interface RecoveryContract {
    /**
     * A pair for a single result that needs no parameters.
     */
    interface ContractView extends BaseView {
        void onResult(BaseResultData data);
    }

    interface ContractModel extends BaseModel {
        Observable<BaseResultData> fetchResult();
    }

    /** My recycling: the recycled accounts (tab 0) and the orders (tab 1). */
    interface View extends BaseView {
        void onRecoveryListLoaded(BaseResultData data);

        void onOrderListLoaded(BaseResultData data);
    }

    interface Model extends BaseModel {
        Observable<BaseResultData> requestByJson(JsonObject params);

        Observable<BaseResultData> requestByMap(Map<String, Object> params);
    }
}
