/*
 * Serves the ChoiceGameAndTypeContract model calls. Each call builds a RetrofitClient for the mapi
 * base URL, creates a fresh AppApiService and returns its Observable unsubscribed. Both fetch
 * methods pass their string argument straight through, and onDestroy releases the held Gson and
 * Application.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CodePresenter extends BasePresenter<ApiService, AccountModel2> implements ChoiceGameAndTypeContract.Model {
    public Gson gson;
    public Application mApplication;


    @Inject
    public CodePresenter(ApiService repository, AccountModel2 accountModel, Gson gson, Application application) {
        super(repository, accountModel);
        this.gson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<BaseResultData> fetchDetail(String refundStatus) {
        // The argument goes unchanged to getGameTradeList.
        Observable<BaseResultData> observables = RetrofitClient.getInstance().withBaseUrl(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class)
                .getGameTradeList(refundStatus);
        return observables;
    }

    @Override
    public Observable<BaseResultData> fetchStatus(String refundStatus) {
        // Same pattern, but the argument goes to getGameList.
        Observable<BaseResultData> observables = RetrofitClient.getInstance().withBaseUrl(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class)
                .getGameList(refundStatus);
        return observables;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.mApplication = null;
    }
}
