/*
 * Implements the product detail screen's five requests. Each method creates an AppApiService proxy
 * and returns the call's Observable without subscribing, so the presenter chooses the schedulers
 * and owns the subscription. The JsonObject params go through unchanged. The ApiService and
 * AccountModel2 go to BasePresenter; Gson and Application are held until onDestroy.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The product detail screen's requests, each built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class ModuleDependency extends BasePresenter<ApiService, AccountModel2> implements ModuleContract.ModuleResult {
    public Gson gson;
    public Application application;

    @Inject
    public ModuleDependency(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> getSelectCompany(JsonObject params) {
        // Most interface methods call differently named endpoints: getProductDetail calls
        // getProductInfo, getNewsDetail calls getNews and checkCanBuy calls canBuyProduct, so look
        // these names up in AppApiService.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getSelectCompanyForWeb(params);
    }

    @Override
    public Observable<BaseResultData> getProductDetail(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getProductInfo(params);
    }

    @Override
    public Observable<BaseResultData> getPagingNews(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getPagingNews(params);
    }

    @Override
    public Observable<BaseResultData> getNewsDetail(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getNews(params);
    }

    @Override
    public Observable<BaseResultData> checkCanBuy(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).canBuyProduct(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
