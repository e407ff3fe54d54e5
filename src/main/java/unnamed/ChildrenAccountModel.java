/*
 * Supplies the child accounts screen's three requests to ChildrenAccountPresenter. The list goes
 * to getPagingCustomChildren, a password reset to resetCustomChildPwd and a delete to
 * deleteCustomChild. Each uses the AppApiService created from the Retrofit for the mapi base URL
 * and passes the caller's JSON unchanged.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The child accounts list's requests.
 */
@ActivityScope
public class ChildrenAccountModel extends BasePresenter<ApiService, AccountModel2> implements CategoryContracts.Model {
    public Gson gson;
    public Application application;

    @Inject
    public ChildrenAccountModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> getChildrenAccountList(JsonObject params) {
        // The returned Observable sends nothing until the presenter subscribes to it on the IO
        // scheduler.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getPagingCustomChildren(params);
    }

    @Override
    public Observable<BaseResultData> resetPassword(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).resetCustomChildPwd(params);
    }

    @Override
    public Observable<BaseResultData> deleteAccount(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).deleteCustomChild(params);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first; gson and application stay null afterwards.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
