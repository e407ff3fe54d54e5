package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import okhttp3.RequestBody;

/**
 * Each Model call yields an Observable2 of BaseResultData for the matching View2 callback.
 * uploadFile takes a raw RequestBody instead of a JsonObject.
 */
public interface OrderContract2 {

    interface View2 extends BaseView{
        void showList(BaseResultData resultData);
        void showDetail(BaseResultData resultData);
        void showError(BaseResultData resultData);
        void showResult(BaseResultData resultData);
        void showSubmitResult(BaseResultData resultData);
    }

    interface Model extends BaseApi {
        public Observable2<BaseResultData> queryOrders(JsonObject post);
        public Observable2<BaseResultData> saveOrder(JsonObject post);
        public Observable2<BaseResultData> submitOrder(JsonObject post);
        public Observable2<BaseResultData> loadConfig();
        public Observable2<BaseResultData> uploadFile(RequestBody body);
    }
}
