/*
 * Backs the bank card list's three requests. Each method asks RetrofitClient for the Retrofit at
 * ApiEndpoints.mapiBaseUrl(), creates an AppApiService from it and returns that service's
 * Observable for the given params. Threading and subscription are left to the caller, such as
 * RanksPresenter.request. The Gson and Application passed in are held from construction until
 * onDestroy.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * The bank card list's requests, each built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class RanksModel extends BasePresenter<ApiService, AccountModel2> implements RanksContract.Model {
    public Gson gson;
    public Application application;

    public RanksModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> getBankCards(JsonObject params) {
        // The params object goes to getCustomBankCardList unchanged.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getCustomBankCardList(params);
    }

    @Override
    public Observable<BaseResultData> deleteBankCard(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).deleteCustomBankCard(params);
    }

    @Override
    public Observable<BaseResultData> setDefaultCard(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).setCustomDefaultCard(params);
    }

    /**
     * Runs the base class teardown before dropping the Gson and Application references this class
     * holds.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
