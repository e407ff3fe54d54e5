/*
 * Backs RecoveryContract.Model. Each method creates an AppApiService from RetrofitClient's
 * Retrofit at the mapi base URL and returns one call's Observable, leaving threading and
 * subscription to the caller.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * My recycling's requests, each built from RetrofitClient against the mapi base URL: the accounts
 * the user offered for recycling, and the recycling orders.
 */
@ActivityScope
public class RecoveryModel extends BasePresenter<ApiService, AccountModel2> implements RecoveryContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public RecoveryModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> requestByJson(JsonObject params) {
        // The JSON params go to getRecoveryMerchantProducts unchanged.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getRecoveryMerchantProducts(params);
    }

    @Override
    public Observable<BaseResultData> requestByMap(Map<String, Object> params) {
        // The map params go to getRecoveryOrderList.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getRecoveryOrderList(params);
    }

    /**
     * Clears the held references after the base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
