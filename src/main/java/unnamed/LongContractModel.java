/*
 * Serves SellContract4.Model for the long contracts screen: each method builds an AppApiService on
 * the Retrofit for the mapi base URL and returns its Observable without subscribing, leaving
 * scheduling to the caller.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The long contracts screen's requests: a page of contracts and the products of one contract.
 */
@ActivityScope
public class LongContractModel extends BasePresenter<ApiService, AccountModel2> implements SellContract4.Model {
    public Gson gson;
    public Application application;

    @Inject
    public LongContractModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> getLongContractList(JsonObject params) {
        // The params object goes to getPagingSalesContracts unchanged; this class adds nothing to
        // it.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getPagingSalesContracts(params);
    }

    @Override
    public Observable<BaseResultData> getCompanyList(JsonObject params) {
        // getCompanyList is backed by the getSelectByLongAgreement endpoint.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getSelectByLongAgreement(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after the base onDestroy has run.
        this.gson = null;
        this.application = null;
    }
}
