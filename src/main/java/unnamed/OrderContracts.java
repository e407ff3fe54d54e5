/*
 * Groups the contracts for an order screen. OrderApi declares four operations, each taking
 * JsonObject params and returning an Observable of BaseResultData. OrderView declares four
 * callbacks, each receiving a BaseResultData.
 */
package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

public interface OrderContracts {

    interface OrderView extends BaseView {
        void showList(BaseResultData data);

        void showDetail(BaseResultData data);

        void showSubmitResult(BaseResultData data);

        void showQueryResult(BaseResultData data);
    }

    interface OrderApi extends BaseModel {
        Observable<BaseResultData> loadList(JsonObject params);

        Observable<BaseResultData> loadDetail(JsonObject params);

        Observable<BaseResultData> submitOrder(JsonObject params);

        Observable<BaseResultData> queryInfo(JsonObject params);
    }


}
