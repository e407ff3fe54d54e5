package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * The bank card requests: set the default card, list the cards, delete one.
 */
public interface BankCardContract {

    interface Model extends BaseModel {
        Observable<BaseResultData> fetchInfo(JsonObject jsonObject);

        Observable<BaseResultData> submitInfo(JsonObject jsonObject);

        Observable<BaseResultData> updateInfo(JsonObject jsonObject);
    }
}
