package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * The long contracts list and the products one contract can be ordered with.
 */
public interface SellContract4 {

    interface ContractView extends BaseView {
        void onContractListResult(BaseResultData listBaseResultData);

        void onCompanyListResult(BaseResultData baseResultData);
    }

    interface Model extends BaseModel {
        Observable<BaseResultData> getLongContractList(JsonObject params);

        Observable<BaseResultData> getCompanyList(JsonObject params);
    }

    /** The sales contracts and long agreements that AccountPresenter6 asks for. */
    interface SellView extends BaseModel {
        Observable<BaseResultData> queryOrders(JsonObject param);

        Observable<BaseResultData> queryRecords(JsonObject param);
    }
}
