/*
 * Supplies the network calls used by the sell screens. downloadFile goes through ApiServiceFactory
 * with a progress listener. The four order methods each ask RetrofitClient for an AppApiService on
 * ApiEndpoints.mapiBaseUrl() and return that call's Observable unchanged. Gson and Application
 * arrive by injection and are dropped in onDestroy.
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
public class AppRequestService extends BasePresenter<ApiService, AccountModel2> implements SellContract3.SellModel {

    public Gson gson;
    public Application application;

    @Inject
    public AppRequestService(ApiService repositoryManager, AccountModel2 eventBusManager, Gson gson, Application application) {
        super(repositoryManager, eventBusManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<ResponseBody> downloadFile(String url, ProgressResponseBody.ProgressListener listener) {
        return ApiServiceFactory.getInstance()
                .createApiWithParams(ApiEndpoints.mapiBaseUrl(), listener)
                .downloadFile(url);
    }

    @Override
    public Observable<BaseResultData> postOrder(JsonObject params) {
        // Forwards params untouched to AppApiService.verifyEmailCode; queryOrder, cancelOrder and
        // refundOrder repeat the same chain with saveNewEmail, sendVerifyCode and sendEmailCode.
        return RetrofitClient.getInstance()
                .withBaseUrl(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .verifyEmailCode(params);
    }

    @Override
    public Observable<BaseResultData> queryOrder(JsonObject params) {
        return RetrofitClient.getInstance()
                .withBaseUrl(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .saveNewEmail(params);
    }

    @Override
    public Observable<BaseResultData> cancelOrder(JsonObject params) {
        return RetrofitClient.getInstance()
                .withBaseUrl(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .sendVerifyCode(params);
    }

    @Override
    public Observable<BaseResultData> refundOrder(JsonObject params) {
        return RetrofitClient.getInstance()
                .withBaseUrl(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .sendEmailCode(params);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy() runs first, while gson and application are still set; afterwards both
        // are null, so nothing may read them once this instance is destroyed.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
