/*
 * Each of the three contract calls asks the RetrofitClient singleton for a Retrofit instance on
 * the mapi base URL, creates an AppApiService from it and returns that call's Observable without
 * subscribing. The request is sent only when the presenter subscribes. The contract's create, list
 * and delete map to the company list, product and own-information endpoints.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The requests of the product centre's product list: the account's companies, the products, and the account's own information.
 */
@ActivityScope
public class ProductListModel extends BasePresenter<ApiService, AccountModel2> implements ProductListContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public ProductListModel(ApiService apiService, AccountModel2 accountModel, Gson gson, Application application) {
        super(apiService, accountModel);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> create(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getCompanyListInfo(params);
    }

    @Override
    public Observable<BaseResultData> list(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getProducts(params);
    }

    @Override
    public Observable<BaseResultData> delete(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getCustomInfoForMine(params);
    }

    /**
     * Drops the Gson and application references after the base teardown has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
