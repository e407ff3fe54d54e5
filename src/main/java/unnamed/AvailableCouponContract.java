package unnamed;

import com.account.sell.bean.BaseResultData;

import io.reactivex.Observable;

/**
 * The coupons a buyer can use for an order being prepared.
 */
public interface AvailableCouponContract {

    interface View extends BaseView {
        void onCouponsLoaded(BaseResultData result);
    }

    interface Model extends BaseModel {
        Observable<BaseResultData> getCoupons(String preOrderNo);
    }
}
