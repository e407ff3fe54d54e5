/*
 * Implements UploadContract.Model: each call builds a Retrofit service for the mapi base URL and
 * returns the Observable for one endpoint. UploadPresenter subscribes to these Observables; the
 * endpoint each method reaches is noted at that method.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * The qualifications screen's requests: the company's qualifications, one submitted, a picture deleted or uploaded.
 */
@ActivityScope
public class UploadModel extends BasePresenter<ApiService, AccountModel2> implements UploadContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public UploadModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> resetPassword(JsonObject params) {
        // Sends params to getCompanyInfo; UploadPresenter.loadQualifications uses this.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getCompanyInfo(params);
    }

    @Override
    public Observable<BaseResultData> register(JsonObject params) {
        // Sends params to uploadSingleCustomQualification, used by
        // UploadPresenter.submitQualification.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).uploadSingleCustomQualification(params);
    }

    @Override
    public Observable<BaseResultData> sendCode(JsonObject params) {
        // Sends params to deleteImage, used by UploadPresenter.deleteQualificationPicture.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).deleteImage(params);
    }

    @Override
    public Observable<BaseResultData> uploadFile(String customId, MultipartBody.Part part) {
        // customId and the multipart picture go to uploadCompanyQualification as given.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).uploadCompanyQualification(customId, part);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nothing in this class reads gson or application, so the requests above do not depend on
        // them.
        this.gson = null;
        this.application = null;
    }
}
