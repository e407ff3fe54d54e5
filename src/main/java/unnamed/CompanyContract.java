package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * The company requests of RequestPresenter2: a request, the company list and the phone check.
 */
public interface CompanyContract {

    interface Model extends BaseModel {
        Observable<BaseResultData> sendRequest(JsonObject jsonObject);

        Observable<BaseResultData> fetchDetail(JsonObject jsonObject);

        Observable<BaseResultData> submitOrder(JsonObject jsonObject);
    }
}
