package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * Pairs account requests in Model with their result callbacks in View2.
 */
public interface AccountContract2 {
    interface Model extends BaseModel {
        Observable<BaseResultData> register(JsonObject register);

        Observable<BaseResultData> uploadImage(MultipartBody.Part part);

        /**
         * Unlike the other calls, this one emits a raw body rather than BaseResultData; it is
         * delivered through showDownloadResult.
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
     * Each method receives the result of one account request.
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
}
