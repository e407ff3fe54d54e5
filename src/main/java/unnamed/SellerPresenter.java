/*
 * Implements the collection model's three network calls. Each call builds an AppApiService from
 * the shared RetrofitClient against ApiEndpoints.mapiBaseUrl and returns that service's Observable
 * unchanged, so the caller decides when to subscribe. The injected Gson and Application are held
 * for the presenter's lifetime and released in onDestroy.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Dagger keeps one instance per activity scope.
 */
@ActivityScope
public class SellerPresenter extends BasePresenter<ApiService, AccountModel2> implements CollectionContract.Model {
    public Gson gson;
    public Application application;


    @Inject
    public SellerPresenter(ApiService repositoryManager, AccountModel2 model, Gson gson, Application application) {
        super(repositoryManager, model);
        this.gson = gson;
        this.application = application;
    }



    @Override
    public Observable<BaseResultData> getDepositQtyListWeb(JsonObject jsonRequest) {
        // The base URL is read on every call, so a change to it applies from the next request.
        AppApiService apiService = RetrofitClient.getInstance()
                .getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class);
        return apiService.getDepositQtyListWeb(jsonRequest);
    }

    @Override
    public Observable<BaseResultData> getSelectCompanyForWeb(JsonObject jsonRequest) {
        AppApiService apiService = RetrofitClient.getInstance()
                .getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class);
        return apiService.getSelectCompanyForWeb(jsonRequest);
    }

    @Override
    public Observable<BaseResultData> saveLadingOrder(JsonObject jsonRequest) {
        AppApiService apiService = RetrofitClient.getInstance()
                .getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class);
        return apiService.saveLadingOrder(jsonRequest);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the destroyed presenter no longer holds the Application
        // or Gson.
        this.gson = null;
        this.application = null;
    }
}
