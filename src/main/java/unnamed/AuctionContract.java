package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * The auctions: the auction tab with the user's name, and one auction with its price lists, its
 * winners, joining it with a company and bidding.
 */
public interface AuctionContract {

    interface Model extends BaseModel {
        /** A bid: price and quantity for an auction, with the company that bids. */
        Observable<BaseResultData> requestOfferPrice(JsonObject json);

        /** The companies of the account, to join an auction with. */
        Observable<BaseResultData> getCompanyItem(JsonObject json);

        /** Every bid of an auction. */
        Observable<BaseResultData> getAllPriceList(JsonObject json);

        Observable<BaseResultData> joinAuction(JsonObject json);

        Observable<BaseResultData> getCurrentDateTime(JsonObject json);

        /** An order for a won lot, to pay. */
        Observable<BaseResultData> toPayCreateOrder(JsonObject json);

        /** The auction as the account bids on it: the current prices and its own quantity. */
        Observable<BaseResultData> getCurrentAuctionDetail(JsonObject json);

        /** The winners of an auction. */
        Observable<BaseResultData> getCurrentAuction(JsonObject json);

        Observable<BaseResultData> getAuctionDetailForWeb(JsonObject json);

        /** The account's own bids on an auction. */
        Observable<BaseResultData> getMyPriceList(JsonObject json);

        Observable<BaseResultData> getCustomInfoForMine(JsonObject json);
    }

    /**
     * The auction tab.
     */
    interface View extends BaseView {
        void showUserInfo(BaseResultData response);

        void onLoadStart();

        void showError();

        void onDataLoaded(BaseResultData data);

        void reload();
    }

    /**
     * One auction.
     */
    interface AuctionView extends BaseView {
        void onDetailLoaded(BaseResultData ret);

        void onPriceListLoaded(BaseResultData ret);

        void onPriceListRefreshed(BaseResultData ret);

        void onProcessIdLoaded(BaseResultData ret);

        void onCompanyListLoaded(BaseResultData ret);

        void onOrderCreated(BaseResultData bean);

        void onJoinSuccess(BaseResultData ret);

        void onWinListLoaded(BaseResultData ret);

        void onOwnDetailLoaded(BaseResultData ret);

        void onBidSuccess(BaseResultData ret);
    }
}
