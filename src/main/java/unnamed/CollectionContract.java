/*
 * Declares the contracts of two screens that share one set of requests. View receives list, delete
 * and cancel results. SellView receives the deposit list, the companies and the created pickup
 * order. Model issues the three matching requests, each taking a JSON request body and emitting a
 * BaseResultData.
 */
package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * Favourites and footprints (View), and deposits picked up by lading order (SellView, Model).
 */
public interface CollectionContract {

    interface View extends BaseView {
        void showList(BaseResultData result);

        void showDeleteResult(BaseResultData result);

        void showCancelResult(BaseResultData result);
    }

    interface SellView extends BaseView, IView {
        void onDepositListLoaded(BaseResultData result);

        void onCompaniesLoaded(BaseResultData result);

        void onPickupOrderCreated(BaseResultData result);
    }

    interface Model extends BaseModel {
        Observable<BaseResultData> getDepositQtyListWeb(JsonObject request);

        Observable<BaseResultData> getSelectCompanyForWeb(JsonObject request);

        Observable<BaseResultData> saveLadingOrder(JsonObject request);
    }
}
