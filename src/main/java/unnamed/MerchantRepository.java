/*
 * Model side of the merchant services screen. Each request method builds a new AppApiService proxy
 * from the shared RetrofitClient at the mapi base URL and returns that call's Observable without
 * subscribing, so the caller decides threading and when the request is sent. The gson and
 * application fields stay set until onDestroy clears them.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * My merchant services' requests, each built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class MerchantRepository extends BasePresenter<ApiService, AccountModel2> implements MerchantListContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public MerchantRepository(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    /** The services the account opened. */
    @Override
    public Observable<BaseResultData> getServiceList() {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).openMerService();
    }

    /**
     * The merchant's own shop details, fetched from the same mapi base URL as the service list.
     */
    @Override
    public Observable<BaseResultData> getShopInfo() {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getMerchantSelf();
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, while both fields are still set. Observables already
        // returned do not read these fields.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
