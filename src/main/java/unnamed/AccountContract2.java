package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * Pairs account requests in Model with their result callbacks in View2.
 */
public interface AccountContract2 {
    interface Model extends BaseModel {
        Observable2<BaseResultData> register(JsonObject register);

        Observable2<BaseResultData> uploadImage(MultipartBody.Part part);

        /**
         * Unlike the other calls, this one emits a raw body rather than BaseResultData; it is
         * delivered through showDownloadResult.
         */
        Observable2<ResponseBody> downloadFile(JsonObject jsonObject);

        Observable2<BaseResultData> submitApplication(JsonObject jsonObject);

        Observable2<BaseResultData> bindAccount(JsonObject jsonObject);

        Observable2<BaseResultData> updateProfile(JsonObject jsonObject);

        Observable2<BaseResultData> changePassword(JsonObject jsonObject);

        Observable2<BaseResultData> deleteAccount(JsonObject jsonObject);

        Observable2<BaseResultData> queryAccount(JsonObject jsonObject);

        Observable2<BaseResultData> resetPassword(JsonObject jsonObject);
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
