package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * The requests of paying an order: pay-password check, payment, server time and balance.
 */
public interface CommentContract {

    interface Presenter extends BaseModel {
        Observable<BaseResultData> fetchInfo(JsonObject map);

        Observable<BaseResultData> fetchDetail(JsonObject map);

        Observable<BaseResultData> submit(JsonObject req);

        Observable<BaseResultData> query(JsonObject map);
    }
}
