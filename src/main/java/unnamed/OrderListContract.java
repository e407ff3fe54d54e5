package unnamed;

import com.account.sell.bean.BaseResultData;

import io.reactivex.Observable;

import java.util.Map;

/**
 * The seller's orders: a page of them by type in, the page out.
 */
public interface OrderListContract {

    interface Model extends BaseModel {
        Observable<BaseResultData> getOrderList(Map<String, Object> params);
    }

    /**
     * The seller's order screen and each of its list pages; reload, onLoadStart and showError are
     * hooks that only the list pages fill in.
     */
    interface View2 extends BaseView {
        void onOrderListResult(BaseResultData result);

        default void reload() {
        }

        default void onLoadStart() {
        }

        default void showError() {
        }
    }
}
