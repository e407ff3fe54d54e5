/*
 * Each request method builds an AppApiService from RetrofitClient, bound to the base URL from
 * ApiEndpoints.mapiBaseUrl(), and returns that service's call as an Observable of BaseResultData.
 * The caller's JsonObject is passed through unchanged. The injected repository manager and model
 * go to BasePresenter, while the Gson and Application references are held here until onDestroy.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CommentPresenter extends BasePresenter<ApiService, AccountModel2> implements CommentContract.Presenter {
    public Application application;
    public Gson gson;

    @Inject
    public CommentPresenter(ApiService iRepositoryManager, AccountModel2 iModel, Gson gson,
                               Application application) {
        super(iRepositoryManager, iModel);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> fetchInfo(JsonObject map) {
        // The body goes to verifyExitPayPwd. Nothing runs until the caller subscribes to the
        // returned Observable.
        return RetrofitClient.getInstance()
                .baseUrl(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .verifyExitPayPwd(map);
    }

    @Override
    public Observable<BaseResultData> fetchDetail(JsonObject map) {
        return RetrofitClient.getInstance()
                .baseUrl(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .payOrder(map);
    }

    @Override
    public Observable<BaseResultData> submit(JsonObject req) {
        return RetrofitClient.getInstance()
                .baseUrl(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .getCurrentDateTime(req);
    }

    @Override
    public Observable<BaseResultData> query(JsonObject map) {
        return RetrofitClient.getInstance()
                .baseUrl(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .getSapBalanceForOrder(map);
    }

    /**
     * The base teardown runs first, then the held references are nulled so that a destroyed
     * presenter no longer keeps the Application or Gson reachable.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
