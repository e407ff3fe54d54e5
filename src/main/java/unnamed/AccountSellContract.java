package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Signing an order's protocol: the real-name check, the ID card reading, the contract and its
 * text, the upload token and the uploads. Each model call's answer goes to one view callback.
 */
public interface AccountSellContract {

    interface Model extends BaseModel {
        /** The real-name check of the signer's ID card. */
        Observable<BaseResultData> addJson(JsonObject json);

        /** The signer's video, by its stored key. */
        Observable<BaseResultData> editJson(JsonObject json);

        /** Reading the name and number off an ID card picture. */
        Observable<BaseResultData> removeJson(JsonObject json);

        /** The contract of an order. */
        Observable<BaseResultData> getDetail(String orderId);

        /** The contract's text to sign. */
        Observable<BaseResultData> getList(String contractId);

        /** An upload token for files of a kind ("user"). */
        Observable<BaseResultData> getStatus(String model);

        /** A picture upload. */
        Observable<BaseResultData> upload(RequestBody body);
    }

    interface View extends BaseView {
        void onAddSuccess(BaseResultData data);

        void onEditSuccess(BaseResultData data);

        void onListSuccess(BaseResultData data);

        void onDetailSuccess(BaseResultData data);

        void onStatusSuccess(BaseResultData data);

        void onCodeSuccess(BaseResultData data);

        void onUploadSuccess(BaseResultData data);
    }
}
