/*
 * The view and model types that MyBillsModule provides: getBills returns one page as
 * BaseResultData, which the view receives in onBillsLoaded.
 */
package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * My lading orders, paged, with a keyword search.
 */
public interface MyBillsContract {

    interface MyBillsView extends BaseView {
        void onBillsLoaded(BaseResultData data);

        void dismissLoading();
    }

    interface Model extends BaseModel {
        Observable<BaseResultData> getBills(JsonObject params);
    }
}
