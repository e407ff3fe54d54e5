/*
 * Presenter that sends car requests as JSON objects: requestPrimaryData calls getCar and
 * requestSecondaryData calls saveCar. Each builds its AppApiService from the RetrofitClient
 * singleton against the mapi base URL. onDestroy runs the base teardown and then drops the Gson
 * and Application references.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class OrderPresenter2 extends BasePresenter<ApiService, AccountModel2>
        implements CarApi.Model {
    public Gson gson;
    public Application application;

    @Inject
    public OrderPresenter2(ApiService apiService, AccountModel2 model, Gson gson,Application application) {
        super(apiService,model);
        this.gson = gson;
        this.application = application;
    }
    @Override
    public Observable<BaseResultData> requestPrimaryData(JsonObject jsonObject) {
        // A new service proxy is built on every call instead of using the injected ApiService. The
        // Observable is returned unsubscribed, so the caller chooses threads and triggers the
        // request.
        AppApiService apiService = RetrofitClient.getInstance()
                .getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class);
        return apiService.getCar(jsonObject);
    }


    @Override
    public Observable<BaseResultData> requestSecondaryData(JsonObject jsonObject) {
        AppApiService apiService = RetrofitClient.getInstance()
                .getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class);
        return apiService.saveCar(jsonObject);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
