/*
 * Activity-scoped network model implementing OrderContract2.Model. Each operation builds an
 * AppApiService from the RetrofitClient singleton for the mapi base URL and returns that service's
 * Observable as is. The ApiService and AccountModel2 go to the BasePresenter superclass, while
 * Gson and Application are kept here and cleared in onDestroy.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class SellModel extends BasePresenter<ApiService, AccountModel2> implements OrderContract2.Model {
    public Gson gson;
    public Application application;

    @Inject
    public SellModel(ApiService sellApi, AccountModel2 apiService, Gson gson, Application application) {
        super(sellApi, apiService);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> queryOrders(JsonObject param) {
        // Each method maps to a differently named service call: queryOrders calls
        // getGameTradeInfo, saveOrder calls saveRecoveryProduct, uploadFile calls uploadUserImage,
        // submitOrder calls applyCert, and loadConfig calls checkCert.
        return RetrofitClient
                .getInstance()
                .getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .getGameTradeInfo(param);
    }

    @Override
    public Observable<BaseResultData> saveOrder(JsonObject param) {
        return RetrofitClient
                .getInstance()
                .getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .saveRecoveryProduct(param);
    }

    @Override
    public Observable<BaseResultData> uploadFile(RequestBody body) {
        return RetrofitClient
                .getInstance()
                .getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .uploadUserImage(body);
    }

    @Override
    public Observable<BaseResultData> submitOrder(JsonObject param) {
        return RetrofitClient
                .getInstance()
                .getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .applyCert(param);
    }

    @Override
    public Observable<BaseResultData> loadConfig() {
        return RetrofitClient
                .getInstance()
                .getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .checkCert();
    }

    @Override
    public void onDestroy() {
        // The superclass teardown runs first, and afterwards gson and application are null, so
        // nothing called after onDestroy may use them.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
