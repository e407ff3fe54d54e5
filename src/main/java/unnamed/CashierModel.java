/*
 * Maps the checkout contract onto AppApiService: getPayConfig takes no params, payOrder goes to
 * createPayment and payService goes to buyMerService, each passing the caller's JSON unchanged.
 * CashierPresenter subscribes to the returned Observables and routes the answers to the view.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The checkout screen's requests, each built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class CashierModel extends BasePresenter<ApiService, AccountModel2> implements CashierContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public CashierModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> getPayConfig() {
        // Nothing is sent until the presenter subscribes, since the Retrofit RxJava Observable is
        // deferred.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getPayConfig();
    }

    @Override
    public Observable<BaseResultData> payOrder(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).createPayment(params);
    }

    @Override
    public Observable<BaseResultData> payService(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).buyMerService(params);
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown before dropping gson and application; both stay null afterwards.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
