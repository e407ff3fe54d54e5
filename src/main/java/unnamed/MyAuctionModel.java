/*
 * Implements MyAuctionContract.Model. getPagingMyAuction passes its JsonObject to AppApiService
 * unchanged and returns the Observable without subscribing, so threads and disposal are left to
 * the presenter. A new service proxy is created on each call. Gson and Application are held only
 * to be cleared in onDestroy after the base teardown.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The request of the account's auctions, built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class MyAuctionModel extends BasePresenter<ApiService, AccountModel2> implements MyAuctionContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public MyAuctionModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> getPagingMyAuction(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getPagingMyAuction(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
