package unnamed;

import com.account.sell.bean.BaseResultData;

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
        Observable2<BaseResultData> queryOrders(Map<String, Object> params);

        Observable2<BaseResultData> queryOrderByNo(String orderNo);

        Observable2<BaseResultData> searchOrders(Map<String, Object> params);

        Observable2<BaseResultData> loadOrderById(int orderId);
    }

}
