/*
 * Declares the view and model interfaces for two bill-list screens. Each model request takes a
 * Gson JSON parameter object and returns an RxJava Observable of a generic result. The views
 * receive results through one callback per operation, plus loading-indicator hooks.
 */
package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

public interface BillsListContract extends BaseContract {
    /**
     * Declared on the contract itself, so every implementer must provide it alongside the nested
     * views and models.
     */
    void bindData(ItemModel itemModel);

    /**
     * The bills of an order, paged, with void, upload and track (BillsListActivity).
     */
    interface BillsListView extends BaseView {
        void onListResult(BaseResultData result);

        void onDeleteResult(BaseResultData result);

        void onUpdateResult(BaseResultData result);

        void onTrackResult(BaseResultData result);

        void showLoadingDialog();

        void dismissLoadingDialog();
    }

    /**
     * Each request here matches, by name, one of the four result callbacks of BillsListView.
     */
    interface Model extends BaseModel {
        Observable<BaseResultData> getBillsList(JsonObject params);

        Observable<BaseResultData> voidBill(JsonObject params);

        Observable<BaseResultData> uploadBill(JsonObject params);

        Observable<BaseResultData> getBillTrack(JsonObject params);
    }

    /**
     * The bills made for one lading order, in one list (MyBillsListActivity).
     */
    interface BillsCallback extends BaseView {
        void onBillsListLoaded(BaseResultData data);

        void dismissLoading();
    }

    /**
     * A single generic request whose result is handed to onBillsListLoaded.
     */
    interface BillsFactory extends BaseModel {
        Observable<BaseResultData> requestJson(JsonObject params);
    }
}
