/*
 * Declares model and view contracts for a sell screen and a personal screen. Model methods return
 * RxJava Observables of BaseResultData or an OkHttp ResponseBody, and the view methods take those
 * same types, so a value a model emits can be handed straight to a view callback. SellModel's
 * order calls line up with SellView's show methods, and PersonalModel's calls with PersonalView's.
 */
package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

public interface SellContract3 {
    interface SellView extends BaseView {

        void showSubmitResult(BaseResultData baseData);

        void showCancelResult(BaseResultData baseData);

        void showQueryResult(BaseResultData baseData);

        void showRefundResult(BaseResultData baseData);

        void showFile(ResponseBody file);
    }

    /**
     * Order calls take a Gson JsonObject body and yield BaseResultData through Observable. Only
     * downloadFile yields a raw OkHttp ResponseBody, the type showFile accepts.
     */
    interface SellModel extends BaseModel {

        Observable<BaseResultData> postOrder(JsonObject jsonObject);

        Observable<BaseResultData> queryOrder(JsonObject jsonObject);

        Observable<BaseResultData> cancelOrder(JsonObject jsonObject);

        Observable<BaseResultData> refundOrder(JsonObject jsonObject);

        /**
         * Unlike the other SellModel calls, this one takes a plain URL string instead of a
         * JsonObject, along with a listener for download progress.
         */
        Observable<ResponseBody> downloadFile(String fileUrl, ProgressResponseBody.ProgressListener listener);
    }

  /**
   * Most calls take a JsonObject, but getBanner and getCategory take a String and uploadData takes
   * a Map of String to Object.
   */
  interface PersonalModel extends BaseModel {
    Observable<BaseResultData> getOrderList(JsonObject params);

    Observable<BaseResultData> getAddressList(JsonObject params);

    Observable<BaseResultData> saveAddress(JsonObject params);

    Observable<BaseResultData> deleteAddress(JsonObject params);

    Observable<BaseResultData> updateProfile(JsonObject params);

    Observable<BaseResultData> getBanner(String value);

    Observable<BaseResultData> getDetail(JsonObject params);

    Observable<BaseResultData> getCategory(String value);

    Observable<BaseResultData> getStatus(JsonObject params);

    Observable<BaseResultData> uploadData(Map<String, Object> params);
  }

  /**
   * Ten show methods take BaseResultData, while showLoading2 and onLoadVisible take no arguments.
   */
  interface PersonalView extends BaseView {
    void showOrders(BaseResultData orderList);

    void showAddresses(BaseResultData addresses);

    void showProfile(BaseResultData info);

    void showBanner(BaseResultData info);

    void showDetail(BaseResultData info);

    void showCategory(BaseResultData info);

    void showStatus(BaseResultData info);

    void showUpload(BaseResultData info);

    void showCart(BaseResultData cart);

    void showResult(BaseResultData info);

    void showLoading2();

    void onLoadVisible();
  }
}
