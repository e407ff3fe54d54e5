/*
 * Issues the follows screen's two requests and returns them as Observables for the presenter to
 * subscribe to: one page of followed shops, and cancelling the follow of one merchant by id. Each
 * call asks RetrofitClient for the Retrofit bound to the mapi base URL and creates an
 * AppApiService from it.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * The follows requests, each built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class FollowListModel extends BasePresenter<ApiService, AccountModel2> {
    public Gson gson;
    public Application application;

    @Inject
    public FollowListModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    public Observable<BaseResultData> getFollowList(Map<String, Object> params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getMerchantCollectList(params);
    }

    public Observable<BaseResultData> cancelFollow(int merchantId) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).cancelMerchantCollect(merchantId);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and then this class clears the references it added.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
