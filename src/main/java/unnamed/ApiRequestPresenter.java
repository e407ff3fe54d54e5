/*
 * Activity-scoped model, built by Dagger through the @Inject constructor, that serves
 * ApiRequestContract.Model by passing each argument unchanged to one AppApiService call. That call
 * is resolved from RetrofitClient against the mapi base URL. Every method hands back the call's
 * Observable without subscribing, so no request is sent until the caller subscribes. Gson and
 * Application are kept for the object's lifetime and cleared in onDestroy.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;


@ActivityScope
public class ApiRequestPresenter extends BasePresenter<ApiService, AccountModel2> implements ApiRequestContract.Model {


    public Gson gson;

    public Application application;

    @Inject
    public ApiRequestPresenter(ApiService model, AccountModel2 accountModel, Gson gson, Application application) {
        super(model, accountModel);
        this.gson = gson;
        this.application = application;
    }


    /**
     * Sends params unchanged to AppApiService.checkContractVideo and returns that Observable
     * unsubscribed.
     */
    @Override
    public Observable<BaseResultData> postJsonRequest(JsonObject params) {
        return RetrofitClient
                .getInstance()
                .baseUrl(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .checkContractVideo(params);
    }

    /**
     * Same chain, but params go to recognizeIdCardOcr.
     */
    @Override
    public Observable<BaseResultData> getJsonRequest(JsonObject params) {
        return RetrofitClient
                .getInstance()
                .baseUrl(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .recognizeIdCardOcr(params);
    }

    /**
     * Here params go to checkContractReal.
     */
    @Override
    public Observable<BaseResultData> putJsonRequest(JsonObject params) {
        return RetrofitClient
                .getInstance()
                .baseUrl(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .checkContractReal(params);
    }

    /**
     * The caller's RequestBody is passed to uploadUserImage as is, so it must already carry its
     * media type and content.
     */
    @Override
    public Observable<BaseResultData> uploadBody(RequestBody requestBody) {
        return RetrofitClient
                .getInstance()
                .baseUrl(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .uploadUserImage(requestBody);
    }

    /**
     * token is passed as the single argument of getContractByOrder.
     */
    @Override
    public Observable<BaseResultData> requestByToken(String token) {
        return RetrofitClient
                .getInstance()
                .baseUrl(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .getContractByOrder(token);
    }

    /**
     * path is passed to getContractTemplate with no encoding done here.
     */
    @Override
    public Observable<BaseResultData> requestByPath(String path) {
        return RetrofitClient
                .getInstance()
                .baseUrl(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .getContractTemplate(path);
    }

    /**
     * The base cleanup runs first, then both injected references are nulled, so any use of gson or
     * application after destruction would see null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * query reaches AppApiService unchanged, with no encoding or checks here.
     */
    @Override
    public Observable<BaseResultData> requestByQuery(String query) {
        return RetrofitClient
                .getInstance()
                .baseUrl(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .getQiniuUploadToken(query);
    }
}
