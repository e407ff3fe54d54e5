/*
 * Pairs every Model request with a View callback. Most answers arrive as BaseResultData, but the
 * company name check returns a raw okhttp ResponseBody. The two picture uploads take a multipart
 * part instead of a JsonObject body. The company's and the bank's provinces and cities have
 * separate callbacks, so the view can tell which picker an answer belongs to even when the same
 * Model call produced it.
 */
package unnamed;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * The add, edit and detail screen of a company: its option lists, its record, the pictures and
 * the submit.
 */
public interface AddComMemberContract {

    interface View extends BaseView {
        /**
         * Receives the body undecoded; by OkHttp's rules it can be read once and should be closed,
         * and that falls to the implementer.
         */
        void onCheckNameResult(ResponseBody responseBody);

        void onCompanyInfoLoaded(BaseResultData data);

        void onImageUploaded(BaseResultData data);

        void onQualificationImageUploaded(BaseResultData data);

        void onPictureDeleted(BaseResultData data);

        void onSubmitResult(BaseResultData data);

        void onProductOptionsLoaded(BaseResultData data);

        void onProvinceLoaded(BaseResultData data);

        void onCityLoaded(BaseResultData data);

        void onAreaLoaded(BaseResultData data);

        void onBankProvinceLoaded(BaseResultData data);

        void onBankCityLoaded(BaseResultData data);

        void onRankNameLoaded(BaseResultData data);

        void onBankBranchLoaded(BaseResultData data);

        void onQualificationsLoaded(BaseResultData data);
    }

    interface Model extends BaseModel {
        Observable<BaseResultData> getProvinces(JsonObject params);

        Observable<BaseResultData> getCities(JsonObject params);

        Observable<BaseResultData> getAreas(JsonObject params);

        Observable<BaseResultData> getBanks(JsonObject params);

        Observable<BaseResultData> getBankBranches(JsonObject params);

        Observable<BaseResultData> getCompanyInfo(JsonObject params);

        Observable<BaseResultData> getProducts(JsonObject params);

        Observable<BaseResultData> getQualifications(JsonObject params);

        Observable<BaseResultData> deletePicture(JsonObject params);

        /**
         * The only Model call whose answer is not parsed into BaseResultData.
         */
        Observable<ResponseBody> checkCompanyName(JsonObject params);

        Observable<BaseResultData> submitCompany(JsonObject params);

        Observable<BaseResultData> uploadImage(MultipartBody.Part part);

        /**
         * Sends the company's customId alongside the file part, while uploadImage sends its part
         * alone.
         */
        Observable<BaseResultData> uploadQualificationImage(String customId, MultipartBody.Part part);
    }
}
