/*
 * Model for the search page: querySearch sends the given parameter map to the game-list-by-query
 * call of a service built by RetrofitClient for the mapi base URL, and returns the call as an
 * Observable. onDestroy drops Gson and Application after the base teardown.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * The search page's request: the games asked for (the hot ones), built from RetrofitClient.
 */
@ActivityScope
public class SearchRecordModel extends BasePresenter<ApiService, AccountModel2> implements SearchContract.Callback2 {
    public Gson gson;
    public Application application;

    @Inject
    public SearchRecordModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> querySearch(Map<String, Object> params) {
        // The service is created again on every call from RetrofitClient's instance; nothing is
        // cached in this object.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getGameListByQuery(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
