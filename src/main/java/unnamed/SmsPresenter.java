/*
 * Presenter whose queryMember builds an AppApiService from RetrofitClient for the mapi base URL
 * and returns getGameList for the given value as an unsubscribed Observable. Gson and Application
 * are injected and cleared in onDestroy after the base teardown.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SmsPresenter extends BasePresenter<ApiService, AccountModel2> implements ApiContract.ApiService {
    public Gson gson;
    public Application application;

    @Inject
    public SmsPresenter(ApiService model, AccountModel2 view, Gson gson, Application application) {
        super(model, view);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> queryMember(String value) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .getGameList(value);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
