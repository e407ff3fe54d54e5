package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

/**
 * The listings of the games sold as accounts: game tabs and grid, trade types, attributes and the
 * listings themselves.
 */
public interface BuyGameContract {

    interface View extends BaseView {
        void onCategoryTabsLoaded(BaseResultData result);

        void onTradeTypeLoaded(BaseResultData result);

        void onGameCategoryLoaded(BaseResultData result);

        void onAttributeLoaded(BaseResultData result);

        void onHotProductLoaded(BaseResultData result);
    }

    interface Model extends BaseModel {
        /** Games of a trade type, for the tabs. */
        Observable<BaseResultData> requestDetail(String tradeType);

        /** A page of listings. */
        Observable<BaseResultData> submitJson(JsonObject params);

        /** The trade types of a game. */
        Observable<BaseResultData> requestInfo(String gameId);

        /** The filter attributes of a game. */
        Observable<BaseResultData> submitMap(Map<String, Object> params);

        /** Games of a trade type, for the grid. */
        Observable<BaseResultData> requestStatus(String tradeType);
    }
}
