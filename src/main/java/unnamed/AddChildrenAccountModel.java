/*
 * Turns each of the four child account calls into a request against the mapi base URL. Every
 * method takes the JsonObject body as given, gets the Retrofit for that URL from the
 * RetrofitClient singleton and creates an AppApiService proxy to reach one endpoint. Company list
 * goes to getSelectCompanyForWeb, product list to getSelectMateriel, detail to getCustomChild and
 * save to saveCustomChild. The Observable is returned unsubscribed, and the presenter chooses
 * threads and starts it.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The child account screen's requests: the companies and products to choose from, one child account and its save.
 */
@ActivityScope
public class AddChildrenAccountModel extends BasePresenter<ApiService, AccountModel2> implements AddChildrenAccountContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public AddChildrenAccountModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Nothing is sent here; with Retrofit's RxJava adapter the request goes out when the
     * Observable is subscribed, once per subscription.
     */
    @Override
    public Observable<BaseResultData> getCompanyList(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getSelectCompanyForWeb(params);
    }

    @Override
    public Observable<BaseResultData> getProductList(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getSelectMateriel(params);
    }

    @Override
    public Observable<BaseResultData> getAccountDetail(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getCustomChild(params);
    }

    @Override
    public Observable<BaseResultData> saveChildrenAccount(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).saveCustomChild(params);
    }

    /**
     * Runs the base teardown first, then drops the Gson and Application references so the model no
     * longer holds them after the screen ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
