/*
 * Implements Adapter.ApiService for the merchant screens: six methods, each creating an
 * AppApiService on the Retrofit for the mapi base URL and returning one endpoint's Observable
 * without subscribing, so scheduling and disposal are up to the caller. Three take no arguments,
 * two take a service id string and one takes a JsonObject; onDestroy clears Gson and the
 * Application after the base teardown.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The merchant services' requests, each built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class MemberViewModel extends BasePresenter<ApiService, AccountModel2> implements Adapter.ApiService {
    public Gson gson;
    public Application application;

    @Inject
    public MemberViewModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> getShopInfo() {
        // Endpoint names differ from method names: getShopInfo calls getMerchantSelf,
        // getServiceList calls getMerServiceList and getBusinessInfo calls getBizCertContent.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getMerchantSelf();
    }

    @Override
    public Observable<BaseResultData> getServiceList() {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getMerServiceList();
    }

    @Override
    public Observable<BaseResultData> getServiceDetail(String serviceId) {
        // The service id is forwarded as is; getServiceDetail and checkService send the same id to
        // different endpoints.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getMerServiceInfo(serviceId);
    }

    @Override
    public Observable<BaseResultData> checkService(String serviceId) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).checkMerService(serviceId);
    }

    @Override
    public Observable<BaseResultData> preBuyService(JsonObject params) {
        // preBuyService sends the JsonObject unchanged to prebuyMerService; this class fills in no
        // fields.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).prebuyMerService(params);
    }

    @Override
    public Observable<BaseResultData> getBusinessInfo() {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getBizCertContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
