/*
 * Pairs the visitor's shop screen with its data source. There is one model request per screen
 * section and a view callback for each, plus follow and unfollow each with its own callback.
 */
package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

/**
 * A shop as a visitor sees it: its header, its games, trade types, attributes and listings, and
 * following it.
 */
public interface VisitorShopDetailContract {

    /**
     * Each callback receives the raw result of one request and parses it itself.
     */
    interface View extends BaseView {
        void showShopInfo(BaseResultData data);

        void showGameList(BaseResultData data);

        void showTradeTypes(BaseResultData data);

        void showGameAttributes(BaseResultData data);

        void showProductList(BaseResultData data);

        void onFollowResult(BaseResultData data);

        void onUnfollowResult(BaseResultData data);
    }

    /**
     * Every request returns an Observable; threading is left to the presenter.
     */
    interface Model extends BaseModel {
        Observable<BaseResultData> getShopInfo(String merId);

        Observable<BaseResultData> getShopGames(String merId);

        /**
         * Keyed by a game category id, not the merchant, so it can run only after a game has been
         * chosen.
         */
        Observable<BaseResultData> getTradeTypes(String gameCateId);

        Observable<BaseResultData> getGameAttributes(Map<String, Object> params);

        Observable<BaseResultData> getProductList(JsonObject params);

        /**
         * Follow takes the merchant id as a String and unfollow as an int, so callers convert
         * between the two.
         */
        Observable<BaseResultData> followShop(String merId);

        Observable<BaseResultData> unfollowShop(int merId);
    }
}
