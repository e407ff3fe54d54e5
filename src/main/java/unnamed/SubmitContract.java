package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * The bill records request of {@link SubmitPresenter}: one query in, the page of records out.
 */
public interface SubmitContract {

    interface Model extends BaseModel {
        Observable<BaseResultData> fetchData(JsonObject params);
    }

    interface View extends BaseView {
        void showData(BaseResultData data);
    }
}
