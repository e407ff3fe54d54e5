/*
 * Serves as the fans screen's model. Each method builds a service from RetrofitClient's Retrofit
 * for the mapi base URL and returns the call's Observable, which FansListPresenter subscribes to.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * The fans requests, each built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class FansListModel extends BasePresenter<ApiService, AccountModel2> {
    public Gson gson;
    public Application application;

    @Inject
    public FansListModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    public Observable<BaseResultData> getFansList(Map<String, Object> params) {
        // A new service is created on every call from the client's Retrofit for that URL.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getMerchantFans(params);
    }

    public Observable<BaseResultData> followMerchant(String merchantId) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).addMerchantToCollect(merchantId);
    }

    @Override
    public void onDestroy() {
        // Clearing gson and application after the base teardown stops a destroyed screen from
        // keeping them reachable.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
