/*
 * Presenter whose three request methods each build an AppApiService from RetrofitClient for the
 * mapi base URL and return that call's Observable without subscribing, so the caller picks threads
 * and owns the subscription. requestLogin maps to checkQualificationIsDue, requestRegister to
 * getProvinceList and requestReset to getCustomAuthInfo.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LoginPresenter
        extends BasePresenter<ApiService, AccountModel2>
        implements LoginContract.LoginApi {

    public Gson gson;
    public Application application;

    @Inject
    public LoginPresenter(ApiService model, AccountModel2 view, Gson gson, Application application) {
        super(model, view);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> requestLogin(JsonObject params) {
        // A new service proxy is created on every call; nothing is cached here.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .checkQualificationIsDue(params);
    }

    @Override
    public Observable<BaseResultData> requestRegister(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .getProvinceList(params);
    }

    @Override
    public Observable<BaseResultData> requestReset(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .getCustomAuthInfo(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so both fields are null from then on.
        this.gson = null;
        this.application = null;
    }
}
