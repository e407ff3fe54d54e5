/*
 * Holds the two requests of the create-my-bill screen. requestFirst loads the cars for a lading
 * order, and requestSecond saves the bills. Each returns an Observable built through
 * RetrofitClient against the mapi base URL, which the presenter then subscribes to.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The requests of CreateMyBillActivity: the cars for a lading order, and the bills made for it.
 */
@ActivityScope
public class CreateMyBillModel extends BasePresenter<ApiService, AccountModel2> implements CreateMyBillContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public CreateMyBillModel(ApiService apiService, AccountModel2 accountModel, Gson gson, Application application) {
        super(apiService, accountModel);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> requestFirst(JsonObject params) {
        // A new service proxy is created on every call, and this class keeps nothing between
        // requests.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getCarInfoForCreateOrder(params);
    }

    @Override
    public Observable<BaseResultData> requestSecond(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).saveLadingBillPl(params);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the Gson and Application references are dropped.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
