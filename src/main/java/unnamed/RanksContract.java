package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * The bank card list: the cards, deleting one and making one the default.
 */
public interface RanksContract {

    interface View extends BaseView {
        void onRanksLoaded(BaseResultData data);

        void onDeleteResult(BaseResultData data);

        void onDefaultResult(BaseResultData data);
    }

    interface Model extends BaseModel {
        Observable<BaseResultData> getBankCards(JsonObject params);

        Observable<BaseResultData> deleteBankCard(JsonObject params);

        Observable<BaseResultData> setDefaultCard(JsonObject params);
    }
}
