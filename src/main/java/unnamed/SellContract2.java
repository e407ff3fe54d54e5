package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

public interface SellContract2 {
    /**
     * View callbacks, one per operation, each receiving the raw BaseResultData.
     */
    interface SellListView extends BaseView {
        void showListResult(BaseResultData data);

        void showSaveResult(BaseResultData data);

        void showUpdateResult(BaseResultData data);

        void showDeleteResult(BaseResultData data);
    }

    /**
     * Operations return Observable of BaseResultData; fetchSellDetail takes its params as a single
     * String.
     */
    interface SellListPresenter extends BaseModel {

        Observable<BaseResultData> fetchSellInfo();

        Observable<BaseResultData> fetchSellListByParams(Map<String, Object> param);

        Observable<BaseResultData> fetchSellDetailByParams(String opType, Map<String, Object> params);

        Observable<BaseResultData> fetchSellDetail(String params);

    }

    /**
     * My lading orders and their actions: delegating an order to a company, cancelling the
     * delegation, voiding the order (MyBillOrderActivity, OrderListFragment2).
     */
    interface View2 extends BaseView {
        void onBillListLoaded(BaseResultData data);

        void onCompanySelected(BaseResultData data);

        void onCreateBillResult(BaseResultData data);

        void onUpdateBillResult(BaseResultData data);

        void onCancelBillResult(BaseResultData data);
    }

    interface Model2 extends BaseModel {
        /** Voids a lading order. */
        Observable<BaseResultData> fetchUpdate(JsonObject params);

        /** Cancels the delegation of a lading order. */
        Observable<BaseResultData> fetchSettings(JsonObject params);

        /** The companies an order may be delegated to. */
        Observable<BaseResultData> fetchProfile(JsonObject params);

        /** A page of lading orders. */
        Observable<BaseResultData> fetchOrderList(JsonObject params);

        /** Delegates a lading order to a company. */
        Observable<BaseResultData> fetchDetail(JsonObject params);
    }
}
