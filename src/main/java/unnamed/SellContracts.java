/*
 * Pairs a model contract with a view contract. Each of the three model calls sends a JsonObject
 * and returns an Observable of BaseResultData. The view offers display callbacks for success,
 * empty and failure.
 */
package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

public interface SellContracts {
    interface OrderPresenter extends BaseModel {
        Observable<BaseResultData> submitCancel(JsonObject jsonObject);
        Observable<BaseResultData> submitRefund(JsonObject jsonObject);
        Observable<BaseResultData> submitRefundApply(JsonObject jsonObject);
    }

    interface OrderView extends BaseView {
        void showSuccess(BaseResultData body);
        void showEmpty(BaseResultData body);
        void showFailure(BaseResultData body);
    }
}
