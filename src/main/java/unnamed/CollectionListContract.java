package unnamed;

import com.account.sell.bean.BaseResultData;

import io.reactivex.Observable;

import java.util.Map;

/**
 * The listings the user keeps as favourites (and cancelling one), and the listings they looked at.
 */
public interface CollectionListContract {

    interface View extends BaseView {
        void onCollectionListResult(BaseResultData response);

        void onCancelCollectionResult(BaseResultData response);

        void onExtraResult(BaseResultData response);
    }

    interface Model extends BaseModel {
        /** A page of favourites (limit, page). */
        Observable<BaseResultData> getCollectionList(Map<String, Object> params);

        /** Drops a listing from the favourites. */
        Observable<BaseResultData> cancelCollection(String productId);

        /** A page of the listings looked at, the latest first (limit, page). */
        Observable<BaseResultData> getFootprintList(Map<String, Object> params);
    }
}
