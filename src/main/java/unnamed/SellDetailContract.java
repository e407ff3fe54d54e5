package unnamed;

import com.account.sell.bean.BaseResultData;

import io.reactivex.Observable;

/**
 * One order as its seller sees it: the order number in, the order out.
 */
public interface SellDetailContract {

    interface Model extends BaseModel {
        Observable<BaseResultData> loadDetail(String orderNo);
    }

    interface View extends BaseView {
        void onDetailLoaded(BaseResultData data);
    }
}
