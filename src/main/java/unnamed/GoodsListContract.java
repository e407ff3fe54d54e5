package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

/**
 * The seller picking one of their listings: by game, trade type, server, sort, price and
 * attributes.
 */
public interface GoodsListContract {

    interface View extends BaseView {
        void onCategoryResult(BaseResultData data);

        void onTradeTypeResult(BaseResultData data);

        void onAttributeResult(BaseResultData data);

        void onGoodsResult(BaseResultData data);

        void closeActivity();

        @Override
        default void finishActivity() {
            closeActivity();
        }
    }

    interface Model extends BaseModel {
        /** The games the seller has listings in. */
        Observable<BaseResultData> getCategories();

        /** The trade types of one game. */
        Observable<BaseResultData> getTradeTypes(String gameId);

        /** The filter attributes of one game ("gameCategoryId", "code", "keywords"). */
        Observable<BaseResultData> getAttributes(Map<String, Object> params);

        /** One page of the seller's listings matching the filters. */
        Observable<BaseResultData> getGoods(JsonObject params);
    }
}
