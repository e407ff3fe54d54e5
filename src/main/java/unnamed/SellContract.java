package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * Pairs the presenter's data requests with the view callbacks that show their results, failures or
 * updates.
 */
public interface SellContract {
    interface Presenter extends BaseApi {
        Observable<BaseResultData> loadRecords();
        Observable<BaseResultData> submitRequest(JsonObject obj);
        Observable<BaseResultData> loadDetail();
    }

    interface View2 extends BaseView {
        void showLoadedData(BaseResultData data);
        void showFailure(BaseResultData error);
        void showUpdate(BaseResultData data);
    }
}
