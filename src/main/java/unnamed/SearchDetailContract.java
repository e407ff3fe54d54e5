/*
 * Declares four server requests for the search results as Observables in Model, and a DetailView
 * callback for each kind of answer.
 */
package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Search results: game categories, a game's trade types and filter attributes, and the listings.
 */
public interface SearchDetailContract {

    interface DetailView extends BaseView {
        void onGameCategories(BaseResultData data);

        void onTradeTypes(BaseResultData data);

        void onChoiceAttributes(BaseResultData data);

        void onProductList(BaseResultData data);
    }

    interface Model extends BaseModel {
        Observable<BaseResultData> getGameCategories(String tradeType);

        Observable<BaseResultData> getTradeTypes(String gameId);

        /**
         * The attribute request takes a map of parameters, while getProductList below takes its
         * query as a JSON object.
         */
        Observable<BaseResultData> getChoiceAttributes(Map<String, Object> params);

        Observable<BaseResultData> getProductList(JsonObject params);
    }
}
