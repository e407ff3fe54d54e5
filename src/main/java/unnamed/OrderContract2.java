package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Each Model call yields an Observable of BaseResultData for the matching View2 callback.
 * uploadFile takes a raw RequestBody instead of a JsonObject.
 */
public interface OrderContract2 {

    interface View2 extends BaseView{
        void showList(BaseResultData resultData);
        void showDetail(BaseResultData resultData);
        void showError(BaseResultData resultData);
        void showResult(BaseResultData resultData);
        void showSubmitResult(BaseResultData resultData);

        void showExitDialog();

        /** The screen closes through its exit dialog. */
        @Override
        default void finishActivity() {
            showExitDialog();
        }
    }

    interface Model extends BaseModel {
        public Observable<BaseResultData> queryOrders(JsonObject post);
        public Observable<BaseResultData> saveOrder(JsonObject post);
        public Observable<BaseResultData> submitOrder(JsonObject post);
        public Observable<BaseResultData> loadConfig();
        public Observable<BaseResultData> uploadFile(RequestBody body);
    }
}
