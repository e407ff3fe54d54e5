/*
 * Groups the contracts of several screens. The model interfaces declare network calls that return
 * an RxJava Observable, mostly of BaseResultData. The view interfaces declare display callbacks
 * that take those results. SellModel and SellView list their methods in matching order, e.g.
 * bindAccount pairs with showBindAccountResult and downloadFile with showDownloadFileResult.
 */
package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public interface SellContract {
    /**
     * Declares three requests; only submitRequest takes a JSON body, and the other two take no
     * arguments.
     */
    interface Presenter extends BaseModel {
        Observable<BaseResultData> loadRecords();
        Observable<BaseResultData> submitRequest(JsonObject obj);
        Observable<BaseResultData> loadDetail();
    }

    interface View2 extends BaseView {
        void showLoadedData(BaseResultData data);
        void showPayConfig(BaseResultData config);
        void showUpdate(BaseResultData data);
    }

    interface Model extends BaseModel {
        Observable<BaseResultData> requestData(String params);
    }

    /**
     * Adds nothing to BaseView.
     */
    interface View extends BaseView {
    }

    /** The account, records, orders and files requests of SellPresenter10. */
    interface SellModel extends BaseModel {
        Observable<BaseResultData> bindAccount(JsonObject jsonObject);
        Observable<BaseResultData> queryProfile(JsonObject jsonObject);
        Observable<BaseResultData> queryRecords(JsonObject jsonObject);
        Observable<BaseResultData> deleteRecord(JsonObject jsonObject);
        Observable<BaseResultData> queryStatistics(JsonObject jsonObject);
        Observable<BaseResultData> cancelOrder(JsonObject jsonObject);
        Observable<BaseResultData> loadBalance(JsonObject jsonObject);
        Observable<BaseResultData> updateStatus(JsonObject jsonObject);
        Observable<BaseResultData> queryCategories(JsonObject jsonObject);
        /**
         * Only this call returns a raw ResponseBody instead of a parsed BaseResultData, so the
         * caller reads the bytes itself.
         */
        Observable<ResponseBody> downloadFile(JsonObject jsonObject);
        /**
         * Takes a multipart part instead of JSON; uploadFile below also takes a token string with
         * its part.
         */
        Observable<BaseResultData> uploadImage(MultipartBody.Part body);
        Observable<BaseResultData> submitForm(JsonObject jsonObject);
        Observable<BaseResultData> uploadFile(String token, MultipartBody.Part part);
        Observable<BaseResultData> saveRecord(JsonObject jsonObject);
        Observable<BaseResultData> fetchOrderDetail(JsonObject jsonObject);
    }

    interface SellView extends BaseView {
        void showBindAccountResult(BaseResultData result);
        void showProfile(BaseResultData result);
        void showRecords(BaseResultData result);
        void showDeleteRecordResult(BaseResultData result);
        void showStatistics(BaseResultData result);
        void showCancelOrderResult(BaseResultData result);
        void showBalance(BaseResultData result);
        void showUpdateStatusResult(BaseResultData result);
        void showCategories(BaseResultData result);
        /**
         * The one callback that takes a raw ResponseBody, matching downloadFile.
         */
        void showDownloadFileResult(ResponseBody body);
        void showUploadImageResult(BaseResultData result);
        void showSubmitFormResult(BaseResultData result);
        void showUploadFileResult(BaseResultData result);
        void showSaveRecordResult(BaseResultData result);
        void showOrderDetail(BaseResultData result);
    }
}
