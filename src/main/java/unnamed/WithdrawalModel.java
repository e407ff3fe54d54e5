/*
 * Makes the withdrawal screen's three calls: the accounts a withdrawal can go to, the withdrawal
 * terms, and the withdrawal itself. Each method creates AppApiService afresh and returns the
 * unsubscribed Observable, which WithdrawalPresenter schedules and subscribes.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * The withdrawal screen's requests, each built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class WithdrawalModel extends BasePresenter<ApiService, AccountModel2> implements WithdrawalContract.Model {
    public Gson gson;
    public Application application;

    public WithdrawalModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> getAccountList() {
        // The user's receiving accounts, which fill the account picker.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getUserAccountList();
    }

    @Override
    public Observable<BaseResultData> getWithdrawInfo() {
        // The withdrawal terms come from getExtractUser.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getExtractUser();
    }

    @Override
    public Observable<BaseResultData> withdraw(JsonObject params) {
        // The withdrawal body is sent as given, and extractCash makes no checks of its own on the
        // amount or the account.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).extractCash(params);
    }

    @Override
    public void onDestroy() {
        // The references are dropped once the base teardown has run, so the model keeps no
        // Application after the screen ends.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
