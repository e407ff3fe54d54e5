/*
 * Serves the ApiContract presenter calls as network requests. Each method builds a RetrofitClient
 * for the mapi base URL, creates an AppApiService and returns that service's Observable without
 * subscribing, so the caller picks threads and subscribes. The injected Gson and Application are
 * held only until onDestroy clears them.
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
public class ApiPresenter extends BasePresenter<ApiService, AccountModel2> implements ApiContract.Presenter {

    public Gson gson;
    public Application mApplication;

    @Inject
    public ApiPresenter(ApiService repository, AccountModel2 accountModel, Gson gson,
                        Application application) {
        super(repository, accountModel);
        this.gson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<BaseResultData> getProfile() {
        // Delegates to getRefundReasons. A new service instance is created on every call and none
        // is cached.
        return RetrofitClient.getInstance().withBaseUrl(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class)
                .getRefundReasons();
    }

    @Override
    public Observable<BaseResultData> submitBody(RequestBody body) {
        // The request body goes to uploadUserImage unchanged.
        return RetrofitClient.getInstance().withBaseUrl(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class)
                .uploadUserImage(body);
    }

    @Override
    public Observable<BaseResultData> fetchByCode(String orderCode) {
        // The order code is forwarded as is to getOrderDetail.
        return RetrofitClient.getInstance().withBaseUrl(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class)
                .getOrderDetail(orderCode);
    }

    @Override
    public Observable<BaseResultData> postJson(JsonObject jsonObject) {
        return RetrofitClient.getInstance().withBaseUrl(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class)
                .refundOrder(jsonObject);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing these lets them be collected even if the presenter object is still referenced.
        this.gson = null;
        this.mApplication = null;
    }
}
