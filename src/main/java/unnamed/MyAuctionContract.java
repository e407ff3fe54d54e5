package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * The auctions the account took part in, by page and keyword.
 */
public interface MyAuctionContract {

    interface Model extends BaseModel {
        Observable<BaseResultData> getPagingMyAuction(JsonObject params);
    }

    interface AuctionView extends SellContract.View {
        void onAuctionListResult(BaseResultData result);
    }
}
