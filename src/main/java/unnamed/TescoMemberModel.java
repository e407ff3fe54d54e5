/*
 * Sends the member record screen's three network requests, each through an AppApiService built on
 * the Retrofit instance for ApiEndpoints.mapiBaseUrl(). requestLogin calls
 * checkQualificationIsDue, requestRegister calls getProvinceList and requestReset calls
 * getCustomAuthInfo, so go by the endpoint in each body. onDestroy clears the held Gson and
 * Application after the base teardown.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The member record screen's requests: the qualification check, the provinces and the account's member record.
 */
@ActivityScope
public class TescoMemberModel extends BasePresenter<ApiService, AccountModel2> implements TescoMemberContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public TescoMemberModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> requestLogin(JsonObject params) {
        // Each call gets the Retrofit instance from RetrofitClient and creates the service again;
        // the returned Observable sends nothing until a caller subscribes, which the presenter
        // does.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).checkQualificationIsDue(params);
    }

    @Override
    public Observable<BaseResultData> requestRegister(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getProvinceList(params);
    }

    @Override
    public Observable<BaseResultData> requestReset(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getCustomAuthInfo(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
