package unnamed;

import com.account.sell.bean.BaseResultData;

import io.reactivex.Observable;

import java.util.Map;

/**
 * The user's coupons, one page of a kind ("usable" or "unusable") at a time.
 */
public interface MyCouponsContract {

    interface View extends BaseView {
        void handleResult(BaseResultData resultData);
    }

    interface Model extends BaseModel {
        /** A page of the user's coupons (type, limit, page). */
        Observable<BaseResultData> getCoupons(Map<String, Object> params);
    }
}
