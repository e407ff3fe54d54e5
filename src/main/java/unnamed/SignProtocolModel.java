/*
 * Supplies the AccountSellContract.Model requests of the protocol signing. Each method maps one
 * contract method onto an AppApiService call: it takes the Retrofit that RetrofitClient gives for
 * the mapi base URL, creates the service and returns its Observable. The parameters pass through
 * unchanged. Nothing is kept between calls, so the methods may be called in any order.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * The protocol signing's requests, each built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class SignProtocolModel extends BasePresenter<ApiService, AccountModel2> implements AccountSellContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public SignProtocolModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> addJson(JsonObject params) {
        // addJson is served by checkContractReal and editJson by checkContractVideo. The
        // contract's method names and the service's differ, so follow this mapping when changing
        // either side.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).checkContractReal(params);
    }

    @Override
    public Observable<BaseResultData> editJson(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).checkContractVideo(params);
    }

    @Override
    public Observable<BaseResultData> removeJson(JsonObject params) {
        // removeJson is served by recognizeIdCardOcr, getDetail by getContractByOrder and getList
        // by getContractTemplate.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).recognizeIdCardOcr(params);
    }

    @Override
    public Observable<BaseResultData> getDetail(String params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getContractByOrder(params);
    }

    @Override
    public Observable<BaseResultData> getList(String params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getContractTemplate(params);
    }

    @Override
    public Observable<BaseResultData> getStatus(String params) {
        // getStatus is served by getQiniuUploadToken; the string it is given is passed on as that
        // call's only argument.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getQiniuUploadToken(params);
    }

    @Override
    public Observable<BaseResultData> upload(RequestBody params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).uploadUserImage(params);
    }

    /**
     * The request methods read neither gson nor application, so they still work after these fields
     * are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
