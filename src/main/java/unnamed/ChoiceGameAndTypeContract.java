package unnamed;

import com.account.sell.bean.BaseResultData;

import io.reactivex.Observable;

/**
 * The game and trade-type picker: the games that can be sold, and the trade types of one game.
 */
public interface ChoiceGameAndTypeContract {

    interface PageView extends BaseView {
        void onGameCategoryResult(BaseResultData result);

        void onTradeTypeResult(BaseResultData result);
    }

    interface Model extends BaseModel {
        /** The trade types of the game with this id. */
        Observable<BaseResultData> fetchDetail(String gameId);

        /** The games offered for this trade type; empty means all. */
        Observable<BaseResultData> fetchStatus(String tradeType);
    }
}
