/*
 * Network calls for the home tab. Each method gets the shared RetrofitClient's Retrofit for the
 * mapi base URL, creates AppApiService and returns one endpoint's Observable without subscribing.
 * The method names are generic, so the endpoint each one reaches is the only guide to what it
 * loads.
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
 * The home tab's requests, each built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class HomeModel extends BasePresenter<ApiService, AccountModel2> implements HomeContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public HomeModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> requestObject(JsonObject query) {
        // requestObject sends the query JsonObject to getFrontProducts, the listing search.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getFrontProducts(query);
    }

    @Override
    public Observable<BaseResultData> requestLoad() {
        // requestLoad takes no arguments and calls getIndex, the home page data.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getIndex();
    }

    @Override
    public Observable<BaseResultData> requestRefresh() {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getSearchKeywords();
    }

    @Override
    public Observable<BaseResultData> requestMap(Map<String, Object> params) {
        // requestMap forwards the map to getGameAttrList, the filter attributes.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getGameAttrList(params);
    }

    @Override
    public Observable<BaseResultData> requestQuery(Map<String, Object> params) {
        // requestQuery forwards the map to getGameListByQuery, the list of games.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getGameListByQuery(params);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the two held references are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
