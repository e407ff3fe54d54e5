/*
 * Sends the phone-number change and verification requests and starts file downloads. Each request
 * method asks RetrofitClient for a Retrofit on the mapi base URL, creates AppApiService, and
 * returns that call's Observable to the caller. The download takes a different route through
 * ApiServiceFactory so it can carry a progress listener. Gson and Application come from injection
 * and are cleared in onDestroy.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@ActivityScope
public class DownloadModel extends BasePresenter<ApiService, AccountModel2> implements ModifyPhoneContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public DownloadModel(ApiService apiService, AccountModel2 model, Gson gson, Application application) {
        super(apiService, model);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> saveNewPhoneNumber(JsonObject json) {
        // The base URL is read again and the service is created again on every call, so no service
        // object is kept between requests.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).saveNewPhoneNumber(json);
    }

    @Override
    public Observable<BaseResultData> sendVerifyCode(JsonObject json) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).sendVerifyCode(json);
    }
    @Override
    public Observable<ResponseBody> downloadFile(String url, ProgressResponseBody.ProgressListener listener) {
        // The listener goes to the factory together with the base URL, and the url argument is
        // passed to downloadFile unchanged.
        Observable<ResponseBody> responseBodyObservable2 = ApiServiceFactory.getInstance().createApiWithParams(ApiEndpoints.mapiBaseUrl(), listener)
                .downloadFile(url);
        return responseBodyObservable2;
    }

    @Override
    public Observable<BaseResultData> verifyPhoneCode(JsonObject json) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).verifyPhoneCode(json);
    }
    @Override
    public Observable<BaseResultData> sendPhoneVerifyCode(JsonObject json) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).sendPhoneVerifyCode(json);
    }
    @Override
    public void onDestroy() {
        // The parent's cleanup runs first and then both fields are nulled, so anything that reads
        // gson or application after onDestroy gets null.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
