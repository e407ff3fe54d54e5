/*
 * Builds the wallet screen's three server calls: the balance, the pay configuration and the
 * creation of a recharge. Each method makes an AppApiService from RetrofitClient's Retrofit for
 * the mapi base URL and returns its Observable without subscribing, so the caller chooses threads.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * The wallet's requests: the balances, the open pay types and a new recharge.
 */
@ActivityScope
public class WalletModel extends BasePresenter<ApiService, AccountModel2> implements SellContract.Presenter {
    public Gson gson;
    public Application application;

    public WalletModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> loadRecords() {
        // loadRecords returns the user's balance through getUserBalance.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getUserBalance();
    }

    @Override
    public Observable<BaseResultData> submitRequest(JsonObject obj) {
        // The recharge body is passed on unchanged; the amount and pay type are not checked here.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).createRecharge(obj);
    }

    @Override
    public Observable<BaseResultData> loadDetail() {
        // loadDetail returns the pay configuration, which tells which pay types are open.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getPayConfig();
    }

    @Override
    public void onDestroy() {
        // The references are dropped after the base teardown, so any later use of gson or
        // application sees null.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
