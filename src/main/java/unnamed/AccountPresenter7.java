/*
 * Serves the bank-card screen's model calls by sending each JsonObject request body to an
 * AppApiService endpoint and returning the resulting Observable of BaseResultData. Every method
 * builds its service from RetrofitClient's Retrofit for the mapi base URL on each call. onDestroy
 * drops the Gson and Application references after the base class has torn down.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AccountPresenter7 extends BasePresenter<ApiService,AccountModel2> implements BankCardContract.Model {
    public Gson gson;
    public Application application;


    @Inject
    public AccountPresenter7(ApiService model1, AccountModel2 model, Gson gson, Application application) {
        super(model1, model);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after super.onDestroy, so the base teardown still runs with both references
        // in place.
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResultData> fetchInfo(JsonObject jsonObject) {
        // Sends the body to setCustomDefaultCard.
        return  RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class).setCustomDefaultCard(jsonObject);
    }

    @Override
    public Observable<BaseResultData> submitInfo(JsonObject jsonObject) {
        // Sends the body to getCustomBankCardList.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class).getCustomBankCardList(jsonObject);
    }

    @Override
    public Observable<BaseResultData> updateInfo(JsonObject jsonObject) {
        // Sends the body to deleteCustomBankCard.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class).deleteCustomBankCard(jsonObject);

    }
}
