/*
 * Pairs a single request, modifyBill with a JSON body, with a single view callback that receives
 * its result.
 */
package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * Changing a bill's quantity, car and driver.
 */
public interface ModifyBillContract {

    interface View extends BaseView {
        void onModifySuccess(BaseResultData data);
    }

    interface Model extends BaseModel {
        Observable<BaseResultData> modifyBill(JsonObject params);
    }
}
