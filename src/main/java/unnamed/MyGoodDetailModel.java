/*
 * Implements MyGoodDetailContract.Model. getGoodsDetail, productUp and productDown pass the
 * listing id straight to the merchant endpoints, and getShopInfo relies on the server to pick the
 * shop. Every method creates a new AppApiService proxy and returns the Observable without
 * subscribing. Threads, disposal and the routing of answers are left to the presenter. Gson and
 * Application are only held, then cleared in onDestroy.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The seller's listing detail requests, each built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class MyGoodDetailModel extends BasePresenter<ApiService, AccountModel2> implements MyGoodDetailContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public MyGoodDetailModel(ApiService apiService, AccountModel2 accountModel, Gson gson, Application application) {
        super(apiService, accountModel);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> getGoodsDetail(String id) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getMerchantProductInfo(id);
    }

    @Override
    public Observable<BaseResultData> getShopInfo() {
        // No owner id: the server answers with the shop of the token's user.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getMerchantInfoByUid("");
    }

    @Override
    public Observable<BaseResultData> productUp(String id) {
        // productUp calls putProductOnSale and productDown calls takeProductOffSale; each returns
        // the server's answer as BaseResultData.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).putProductOnSale(id);
    }

    @Override
    public Observable<BaseResultData> productDown(String id) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).takeProductOffSale(id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
