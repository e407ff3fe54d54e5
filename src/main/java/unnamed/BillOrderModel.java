/*
 * Backs the lading order screens with five requests, each built on the app API service from the
 * Retrofit instance for the mapi base URL, created anew on every call. The interface method names
 * do not follow what they send, so the mapping given on each method is the one to go by. onDestroy
 * runs the base teardown and then drops the Gson and Application.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The requests of my lading orders: the pages of orders, the companies to delegate to, delegating, cancelling the delegation and voiding.
 */
@ActivityScope
public class BillOrderModel extends BasePresenter<ApiService, AccountModel2> implements SellContract2.Model2 {
    public Gson gson;
    public Application application;

    @Inject
    public BillOrderModel(ApiService apiService, AccountModel2 accountModel, Gson gson, Application application) {
        super(apiService, accountModel);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> fetchUpdate(JsonObject params) {
        // Voids a lading order.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).invalidLadingOrder(params);
    }

    @Override
    public Observable<BaseResultData> fetchSettings(JsonObject params) {
        // Cancels the delegation of a lading order.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).cancelLadingOrderDelegate(params);
    }

    @Override
    public Observable<BaseResultData> fetchProfile(JsonObject params) {
        // Lists the companies an order can be delegated to.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getSelectCompanyByDiff(params);
    }

    @Override
    public Observable<BaseResultData> fetchOrderList(JsonObject params) {
        // Fetches a page of lading orders.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getLadingOrderListForWeb(params);
    }

    @Override
    public Observable<BaseResultData> fetchDetail(JsonObject params) {
        // Delegates a lading order to a company.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).ladingOrderDelegate(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
