package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * The register screen's requests, each built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class RegisterAccountModel extends BasePresenter<ApiService, AccountModel2> implements RegisterContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public RegisterAccountModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> register(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).registerAccountByPhone(params);
    }

    @Override
    public Observable<ResponseBody> fetchCaptchaImage(String url, ProgressResponseBody.ProgressListener listener) {
        return ApiServiceFactory.getInstance().createApiWithParams(ApiEndpoints.mapiBaseUrl(), listener)
                .downloadFile(url);
    }

    @Override
    public Observable<ResponseBody> checkPhoneRegistered(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).verifyCustomPhoneNumRaw(params);
    }

    @Override
    public Observable<BaseResultData> sendCaptcha(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).sendVerifyCode(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
