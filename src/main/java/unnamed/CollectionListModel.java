/*
 * Implements the favourites model by building a Retrofit AppApiService on each call and returning
 * its Observable as is. Nothing is sent until the presenter subscribes. The injected ApiService
 * and AccountModel2 go to the base class, while gson and application are held here only to be
 * cleared in onDestroy.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * The favourites and footprints requests, each built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class CollectionListModel extends BasePresenter<ApiService, AccountModel2> implements CollectionListContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public CollectionListModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> getCollectionList(Map<String, Object> params) {
        // A new AppApiService proxy is created from the RetrofitClient instance on every call. The
        // returned Observable carries no scheduler, so threading is left to the subscriber.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getCollectedUsers(params);
    }

    @Override
    public Observable<BaseResultData> cancelCollection(String productId) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).cancelCollect(productId);
    }

    @Override
    public Observable<BaseResultData> getFootprintList(Map<String, Object> params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getViewedProductList(params);
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first, then the two fields held here are nulled so the model
        // keeps no reference to the Application.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
