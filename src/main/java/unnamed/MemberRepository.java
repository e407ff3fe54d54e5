/*
 * Implements OrderContracts.OrderApi with four requests, each building an AppApiService on the
 * Retrofit for the mapi base URL and passing the JsonObject through unchanged; the Observables are
 * returned without subscribing, so threading is set by the caller. onDestroy clears Gson and the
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
 * The company members screen's requests: the account's companies, the province names, one company and what a company may buy.
 */
@ActivityScope
public class MemberRepository extends BasePresenter<ApiService, AccountModel2> implements OrderContracts.OrderApi {
    public Gson gson;
    public Application application;

    @Inject
    public MemberRepository(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> loadList(JsonObject params) {
        // Each interface method maps to an endpoint of a different name: loadList to
        // getProvinceList, loadDetail to getCompanyItem, submitOrder to
        // getSalesCompanyBuyableProducts and queryInfo to getCompanyListInfo, so search by the
        // endpoint name when tracing a request.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getProvinceList(params);
    }

    @Override
    public Observable<BaseResultData> loadDetail(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getCompanyItem(params);
    }

    @Override
    public Observable<BaseResultData> submitOrder(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getSalesCompanyBuyableProducts(params);
    }

    @Override
    public Observable<BaseResultData> queryInfo(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getCompanyListInfo(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
