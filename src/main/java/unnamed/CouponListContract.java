package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

/**
 * The coupon centre: the coupons on offer, a page at a time, and claiming one.
 */
public interface CouponListContract {

    interface View extends BaseView {
        void onCouponListResult(BaseResultData result);

        void onUseCouponResult(BaseResultData result);
    }

    interface Model extends BaseModel {
        Observable<BaseResultData> getCoupons(Map<String, Object> params);

        Observable<BaseResultData> receiveCoupon(JsonObject params);
    }
}
