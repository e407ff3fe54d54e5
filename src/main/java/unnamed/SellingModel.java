/*
 * Serves the seller's listings screen with five requests: the games the seller sells in, a page of
 * listings filtered by JSON params, and taking a listing off sale, putting it back on sale or
 * deleting it, each by id. Every method creates an AppApiService from RetrofitClient's Retrofit
 * for the mapi base URL and returns its Observable as is. The injected ApiService is only passed
 * to the superclass.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Requests about the seller's own listings, each built from RetrofitClient against the mapi base
 * URL.
 */
@ActivityScope
public class SellingModel extends BasePresenter<ApiService, AccountModel2> implements SellingContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public SellingModel(ApiService apiService, AccountModel2 accountModel, Gson gson, Application application) {
        super(apiService, accountModel);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> getCategories() {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getDistinctGames();
    }

    @Override
    public Observable<BaseResultData> getProducts(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getMerchantProductList(params);
    }

    @Override
    public Observable<BaseResultData> offShelf(String id) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).takeProductOffSale(id);
    }

    @Override
    public Observable<BaseResultData> relist(String id) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).putProductOnSale(id);
    }

    @Override
    public Observable<BaseResultData> delete(String id) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).deleteMerchantProduct(id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
