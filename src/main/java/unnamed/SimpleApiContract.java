/*
 * Declares one model call: fetching a merchant order's detail by its order id.
 */
package unnamed;

import com.account.sell.bean.BaseResultData;

import io.reactivex.Observable;

/**
 * The merchant order detail request.
 */
public interface SimpleApiContract {

    interface Model extends BaseModel {
        Observable<BaseResultData> getMerchantOrderDetail(String orderId);
    }
}
