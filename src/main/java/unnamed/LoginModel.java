/*
 * Serves the SMS login contract: the code login and code send calls each ask RetrofitClient for
 * the Retrofit bound to the mapi base URL and create an AppApiService on it, while the download
 * goes through ApiServiceFactory with the progress listener; onDestroy clears the held Gson and
 * Application.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * The login screens' requests, each built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class LoginModel extends BasePresenter<ApiService, AccountModel2> implements LoginContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public LoginModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> loginByCode(JsonObject params) {
        // The service proxy is created anew on every call rather than kept in a field.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).loginByMobile(params);
    }

    @Override
    public Observable<BaseResultData> getVerifyCode(String phone) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).sendCodeToPhone(phone);
    }

    @Override
    public Observable<ResponseBody> downloadFile(String url, ProgressResponseBody.ProgressListener listener) {
        // The listener is handed to createApiWithParams along with the base URL; url itself goes
        // only to downloadFile.
        return ApiServiceFactory.getInstance().createApiWithParams(ApiEndpoints.mapiBaseUrl(), listener)
                .downloadFile(url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base onDestroy so this model stops referencing Gson and the
        // Application.
        this.gson = null;
        this.application = null;
    }
}
