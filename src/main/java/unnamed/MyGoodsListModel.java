/*
 * Serves the listing picker's four reads: games, a game's trade types, a game's filter attributes
 * and a page of listings. Each method builds an AppApiService from RetrofitClient's Retrofit for
 * the mapi base URL and returns the call as an Observable. Retrofit's RxJava2 Observables are
 * cold, so nothing is sent until the presenter subscribes on the io scheduler.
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
 * The listing picker's requests, each built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class MyGoodsListModel extends BasePresenter<ApiService, AccountModel2> implements GoodsListContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public MyGoodsListModel(ApiService apiService, AccountModel2 accountModel, Gson gson, Application application) {
        super(apiService, accountModel);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> getCategories() {
        // mapiBaseUrl() is read on every call, so each request uses the URL that is current when
        // the method runs.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getDistinctGames();
    }

    @Override
    public Observable<BaseResultData> getTradeTypes(String gameId) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getGameTradeList(gameId);
    }

    @Override
    public Observable<BaseResultData> getAttributes(Map<String, Object> params) {
        // params is passed through unchanged.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getGameAttrList(params);
    }

    @Override
    public Observable<BaseResultData> getGoods(JsonObject params) {
        // The JSON body the screen built (filters and paging) is sent as given.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getMerchantProductList(params);
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first, then these references are cleared; none of the
        // request methods reads them, so a late call still works.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
