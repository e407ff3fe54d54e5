/*
 * Makes the bill requests of the bills screen. Each method gets the Retrofit instance for the mapi
 * base URL from RetrofitClient, creates an AppApiService from it and returns that service's
 * Observable for the given params. Nothing is subscribed here; the presenter picks the threads and
 * subscribes. The injected ApiService and AccountModel2 only go to the base class, and none of
 * these methods uses gson or application.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The bill requests of BillsListActivity, built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class BillsListModel extends BasePresenter<ApiService, AccountModel2> implements BillsListContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public BillsListModel(ApiService apiService, AccountModel2 accountModel, Gson gson, Application application) {
        super(apiService, accountModel);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> getBillsList(JsonObject params) {
        // Lists a page of bills through getPagingBillForWeb; the service is created anew on each
        // call.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getPagingBillForWeb(params);
    }

    @Override
    public Observable<BaseResultData> voidBill(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).voidBill(params);
    }

    @Override
    public Observable<BaseResultData> uploadBill(JsonObject params) {
        // Uploading maps to the manualCreateBill endpoint.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).manualCreateBill(params);
    }

    @Override
    public Observable<BaseResultData> getBillTrack(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getBill(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
