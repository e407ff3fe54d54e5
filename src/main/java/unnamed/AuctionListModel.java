/*
 * Sends the auction list request for a page: each call to getAuctionInfoPaging builds a fresh app
 * API service from the Retrofit instance for the mapi base URL and returns its Observable
 * unchanged. The Gson and Application it holds are dropped in onDestroy.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The auction list request, built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class AuctionListModel extends BasePresenter<ApiService, AccountModel2> implements AuctionListContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public AuctionListModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> getAuctionInfoPaging(JsonObject params) {
        // params goes to the service as it is, and the Retrofit instance is looked up again on
        // every call.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getAuctionInfoPaging(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
