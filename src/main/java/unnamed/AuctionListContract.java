package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * A list of auctions of one kind (open, joined, sold), by page and product name.
 */
public interface AuctionListContract {

    interface Model extends BaseModel {
        Observable<BaseResultData> getAuctionInfoPaging(JsonObject params);
    }

    interface View extends BaseView {
        void onResultData(BaseResultData resultData);

        void onSubmitResult(BaseResultData resultData);

        void onFailure();

        void loadData();

        void lazyLoad();
    }
}
