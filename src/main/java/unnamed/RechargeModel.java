/*
 * Backs RechargeContract.Model for the bank recharge screen. Each method builds an AppApiService
 * from RetrofitClient's Retrofit at the mapi base URL and returns one call's Observable, passing
 * params unchanged.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * The bank recharge screen's requests: a web payment, an app payment and the bank app's result.
 */
@ActivityScope
public class RechargeModel extends BasePresenter<ApiService, AccountModel2> implements RechargeContract.Model {
    public Gson gson;
    public Application application;

    public RechargeModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> recharge(JsonObject params) {
        // recharge maps to companyPayRequest.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).companyPayRequest(params);
    }

    @Override
    public Observable<BaseResultData> withdraw(JsonObject params) {
        // withdraw maps to queryOrderState.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).queryOrderState(params);
    }

    @Override
    public Observable<BaseResultData> transfer(JsonObject params) {
        // transfer maps to the bank app payment call.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).payByICBCByApp(params);
    }

    /**
     * The base teardown runs first, then the held references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
