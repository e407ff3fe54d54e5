/*
 * Serves the mine tab with three requests: the user's profile, whether a merchant service given by
 * id is open, and a real-name certification form sent as a JSON body. Each method creates an
 * AppApiService from RetrofitClient's Retrofit for the mapi base URL and returns that service's
 * Observable unchanged, so scheduling and subscribing are left to the caller.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The "mine" tab's requests, each built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class SellerViewModel extends BasePresenter<ApiService, AccountModel2> implements MineContract.MineModel {
    public Gson gson;
    public Application application;

    @Inject
    public SellerViewModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> getUserInfo() {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getUser();
    }

    @Override
    public Observable<BaseResultData> getOpenServiceStatus(String serviceId) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).checkMerService(serviceId);
    }

    @Override
    public Observable<BaseResultData> submitRealNameAuth(JsonObject body) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).applyCert(body);
    }

    @Override
    public void onDestroy() {
        // The superclass teardown runs first and the two fields are dropped after it; no request
        // method here reads them, so requests built later are still made.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
