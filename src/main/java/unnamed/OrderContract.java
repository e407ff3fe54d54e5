/*
 * Pairs a view and a model contract for orders. Model methods return Observable streams of
 * BaseResultData for listing, lookup by number, searching and loading by id, and View2 receives
 * results through its show callbacks.
 */
package unnamed;

import com.account.sell.bean.BaseResultData;

import io.reactivex.Observable;

import java.util.Map;

public interface OrderContract {
    //    View
    interface View2 extends BaseView {
        void showList(BaseResultData data);

        void showDetail(BaseResultData data);

        void showRefundResult(BaseResultData data);

        void showPayResult(BaseResultData data);
    }

    //    Model
    interface Model extends BaseModel {
        Observable<BaseResultData> queryOrders(Map<String, Object> params);

        Observable<BaseResultData> queryOrderByNo(String orderNo);

        Observable<BaseResultData> searchOrders(Map<String, Object> params);

        Observable<BaseResultData> loadOrderById(int orderId);
    }

}
