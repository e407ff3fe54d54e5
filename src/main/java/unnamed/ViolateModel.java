/*
 * Supplies the two requests of the broken-order screen through the generic BaseResultApi pair.
 * fetchBaseResult pages the company's broken orders and submitBaseResult, despite its name,
 * fetches the companies to filter by. ViolatePresenter calls the first from loadViolateList and
 * the second from loadCompanyList.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The broken deposit orders screen's requests: the page of orders and the companies to filter by.
 */
@ActivityScope
public class ViolateModel extends BasePresenter<ApiService, AccountModel2> implements ApiContracts.BaseResultApi {
    public Gson gson;
    public Application application;

    @Inject
    public ViolateModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> fetchBaseResult(JsonObject params) {
        // Each call asks the RetrofitClient singleton for a Retrofit on the mapi base URL and
        // creates a fresh AppApiService; the JSON body passes through unchanged.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getPagingCompanyViolateOrder(params);
    }

    @Override
    public Observable<BaseResultData> submitBaseResult(JsonObject params) {
        // A read of the account's companies, though it fills the submit slot of the contract.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getSelectCompanyForWeb(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after the base teardown; neither request reads these fields.
        this.gson = null;
        this.application = null;
    }
}
