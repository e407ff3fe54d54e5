/*
 * Serves the owner's shop screen with five reads: the shop header, the games it lists, a game's
 * trade types, a game's filter attributes and a page of listings. Each method builds an
 * AppApiService from RetrofitClient's Retrofit for the mapi base URL and returns that call's
 * Observable without subscribing. The games, trade types, attributes and listings endpoints are
 * the same ones the listing picker's model calls.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * The owner's shop requests, each built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class MyShopModel extends BasePresenter<ApiService, AccountModel2> implements MyShopContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public MyShopModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> getShopInfo() {
        // The argument is passed as a fixed literal; no uid is taken from the caller.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getMerchantInfoByUid("");
    }

    @Override
    public Observable<BaseResultData> getGameCategories() {
        // mapiBaseUrl() is read on each call, so a changed URL applies to the next request.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getDistinctGames();
    }

    @Override
    public Observable<BaseResultData> getTradeTypes(String gameCateId) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getGameTradeList(gameCateId);
    }

    @Override
    public Observable<BaseResultData> getAttributes(Map<String, Object> params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getGameAttrList(params);
    }

    @Override
    public Observable<BaseResultData> getHotProducts(JsonObject params) {
        // The filter and paging JSON built by the screen is sent as the body unchanged.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getMerchantProductList(params);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first; clearing these afterwards does not affect any request method,
        // since none reads gson or application.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
