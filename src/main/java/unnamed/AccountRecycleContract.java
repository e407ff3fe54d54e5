package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

/**
 * The offers of recycled accounts: the games that can be recycled, a game's filter attributes and
 * a page of the accounts offered for recycling.
 */
public interface AccountRecycleContract {

    interface View extends BaseView {
        /** A game's filter attributes, as a GameChoiceAttributeBean answer. */
        void onDataResult(BaseResultData result);

        /** The games that can be recycled, as a GameCategoryBean answer. */
        void onDetailResult(BaseResultData result);

        /** A page of the accounts offered, as a HotProductListBean answer. */
        void onSubmitResult(BaseResultData result);
    }

    interface Model extends BaseModel {
        /** The filter attributes of a game. */
        Observable<BaseResultData> requestData(Map<String, Object> params);

        /** The games of a trade type. */
        Observable<BaseResultData> requestDetail(String tradeType);

        /** A page of the accounts offered for recycling. */
        Observable<BaseResultData> submitJson(JsonObject params);
    }
}
