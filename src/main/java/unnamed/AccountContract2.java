/*
 * Declares two pairs of contracts, each pairing a model that returns RxJava Observables for
 * network requests with a view that receives their results on callback methods. Model and View2
 * cover account operations, and ItemModel and View cover item-level requests. Most requests carry
 * a Gson JsonObject body and emit a BaseResultData. uploadImage instead takes a multipart part,
 * and downloadFile emits a raw ResponseBody. A caller subscribes to a model Observable and
 * forwards what it emits to the matching view callback.
 */
package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public interface AccountContract2 {
    /**
     * Account operations: every method except uploadImage takes its request body as a JsonObject,
     * and every method except downloadFile emits a BaseResultData.
     */
    interface Model extends BaseModel {
        Observable<BaseResultData> register(JsonObject register);

        /**
         * Takes one prebuilt multipart part, so the caller supplies the part's headers and body,
         * not the model.
         */
        Observable<BaseResultData> uploadImage(MultipartBody.Part part);

        /**
         * Emits the unparsed OkHttp ResponseBody instead of a BaseResultData, so whoever receives
         * it must read and close the stream.
         */
        Observable<ResponseBody> downloadFile(JsonObject jsonObject);

        Observable<BaseResultData> submitApplication(JsonObject jsonObject);

        Observable<BaseResultData> bindAccount(JsonObject jsonObject);

        Observable<BaseResultData> updateProfile(JsonObject jsonObject);

        Observable<BaseResultData> changePassword(JsonObject jsonObject);

        Observable<BaseResultData> deleteAccount(JsonObject jsonObject);

        Observable<BaseResultData> queryAccount(JsonObject jsonObject);

        Observable<BaseResultData> resetPassword(JsonObject jsonObject);
    }

    /**
     * Callbacks for account results: showDownloadResult takes the raw ResponseBody, and every
     * other method takes a BaseResultData.
     */
    interface View2 extends BaseView {
        void showResult(BaseResultData baseResultData);

        void showUploadResult(BaseResultData baseResultData);

        void showDownloadResult(ResponseBody responseBody);

        void showSubmitResult(BaseResultData baseResultData);

        void showBindResult(BaseResultData baseResultData);

        void showUpdateResult(BaseResultData baseResultData);

        void showLoginResult(BaseResultData baseResultData);

        void showDeleteResult(BaseResultData baseResultData);

        void showQueryResult(BaseResultData baseResultData);

        void showChangeResult(BaseResultData baseResultData);
    }

    /**
     * The form, address, order, code, profile, detail, list, settings, identity and delete requests
     * of AccountPresenter2.
     */
    interface ItemModel extends BaseModel {
        Observable<BaseResultData> submitForm(JsonObject obj);
        Observable<BaseResultData> submitAddress(JsonObject obj);
        Observable<BaseResultData> submitOrder(JsonObject obj);
        /**
         * Unlike the JsonObject submits, the code, detail, list and delete requests pass a plain
         * String, and loadProfile takes no argument.
         */
        Observable<BaseResultData> submitCode(String code);
        Observable<BaseResultData> loadProfile();
        Observable<BaseResultData> loadDetail(String id);
        Observable<BaseResultData> loadList(String category);
        Observable<BaseResultData> saveSettings(JsonObject obj);
        Observable<BaseResultData> verifyIdentity(JsonObject obj);
        Observable<BaseResultData> deleteItem(String id);
    }

    /**
     * Receives the result of each ItemModel request.
     */
    interface View extends BaseView {
        void showFormResult(BaseResultData data);
        void showAddressResult(BaseResultData data);
        void showOrderResult(BaseResultData data);
        void showCodeResult(BaseResultData data);
        void showProfile(BaseResultData data);
        void showDetail(BaseResultData data);
        void showList(BaseResultData data);
        void showSettingsResult(BaseResultData data);
        void showIdentityResult(BaseResultData data);
        void showDeleteResult(BaseResultData data);
    }
}
