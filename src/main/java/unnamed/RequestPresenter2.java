/*
 * Serves the company screen's model calls by sending each JsonObject body to an AppApiService
 * endpoint and returning an Observable of BaseResultData. Each call builds the service from
 * RetrofitClient's Retrofit for the mapi base URL. onDestroy clears the Gson and Application
 * references after the base teardown.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RequestPresenter2 extends BasePresenter<ApiService,AccountModel2> implements CompanyContract.Model {
    public Gson gson;
    public Application application;


    @Inject
    public RequestPresenter2(ApiService model1, AccountModel2 model, Gson gson, Application application) {
        super(model1, model);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResultData> sendRequest(JsonObject jsonObject) {
        // Sends the body to the sendRequest endpoint.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class).sendRequest(jsonObject);
    }

    @Override
    public Observable<BaseResultData> fetchDetail(JsonObject jsonObject) {
        // Sends the body to getCompanyListInfo.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class).getCompanyListInfo(jsonObject);

    }

    @Override
    public Observable<BaseResultData> submitOrder(JsonObject jsonObject) {
        // Sends the body to verifyCustomPhoneNum.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class).verifyCustomPhoneNum(jsonObject);
    }
}
