/*
 * Declares the order-detail pair. The Model returns one Observable per request, each taking its
 * parameters as a JsonObject, and the View receives each answer as the raw BaseResultData of the
 * matching request.
 */
package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * An order's detail (OrderPresenter): the order, a refund, the addresses, the payment state, the
 * category, the user and the comments.
 */
public interface OrderDetailContract {

    /**
     * Each show method takes the whole answer, and the view reads whatever fields it needs from
     * it.
     */
    interface View extends BaseView {
        void showDetail(BaseResultData data);

        void showRefundResult(BaseResultData data);

        void showAddressList(BaseResultData data);

        void showPayResult(BaseResultData data);

        void showCategory(BaseResultData data);

        void showUserInfo(BaseResultData data);

        void showComments(BaseResultData data);

        /**
         * Lets the presenter end the loading indicator separately from delivering any answer.
         */
        void hideProgress();
    }

    interface Model extends BaseModel {
        Observable<BaseResultData> getOrderDetail(JsonObject params);

        Observable<BaseResultData> postRefund(JsonObject params);

        Observable<BaseResultData> getAddressList(JsonObject params);

        Observable<BaseResultData> getPayStatus(JsonObject params);

        Observable<BaseResultData> getCategory(JsonObject params);

        Observable<BaseResultData> getUserInfo(JsonObject params);

        Observable<BaseResultData> getComments(JsonObject params);
    }
}
