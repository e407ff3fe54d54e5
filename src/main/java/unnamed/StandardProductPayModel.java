/*
 * Supplies the order payment requests of StandardProductPayContract.Model. Each method maps one
 * contract method onto an AppApiService call, passing the JsonObject through unchanged. The model
 * keeps no state between calls, so the screen decides their order.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The order payment screen's requests, each built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class StandardProductPayModel extends BasePresenter<ApiService, AccountModel2> implements StandardProductPayContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public StandardProductPayModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> getServerTime(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getServerTime(params);
    }

    @Override
    public Observable<BaseResultData> getBalanceForCreateOrder(JsonObject params) {
        // getBalanceForCreateOrder is served by getSapBalanceForOrder. The names differ, so search
        // by the service name when tracing it.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getSapBalanceForOrder(params);
    }

    @Override
    public Observable<BaseResultData> checkPayPassword(JsonObject params) {
        // checkPayPassword is served by verifyExitPayPwd.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).verifyExitPayPwd(params);
    }

    @Override
    public Observable<BaseResultData> payOrder(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).payOrder(params);
    }

    /**
     * None of the request methods reads gson or application, so clearing them here does not stop
     * later requests.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
