/*
 * Pairs the upload screen's model operations with its view callbacks. uploadFile sends a multipart
 * part along with a method string. resetPassword, register and sendCode each take a JsonObject
 * body, and the view shows each result as BaseResultData.
 */
package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

/**
 * Contract between the upload screen's model and view. Every model call returns an Observable of
 * BaseResultData.
 */
public interface UploadContract {

    interface Model extends BaseModel {
        /**
         * meth travels alongside the multipart part. The implementing model decides how it is
         * used.
         */
        Observable<BaseResultData> uploadFile(String meth, MultipartBody.Part performance);

        Observable<BaseResultData> resetPassword(JsonObject performance);

        Observable<BaseResultData> register(JsonObject performance);

        Observable<BaseResultData> sendCode(JsonObject performance);
    }

    interface View2 extends BaseView {
        void showUploadResult(BaseResultData entity);

        void showLoginResult(BaseResultData entity);

        void showRegisterResult(BaseResultData entity);

        void showCodeResult(BaseResultData baseResultEntity);
    }
}
