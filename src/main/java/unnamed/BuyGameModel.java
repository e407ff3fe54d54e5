/*
 * Makes the five requests of the listings screen. Each method gets the Retrofit instance for the
 * mapi base URL from RetrofitClient, creates an AppApiService and returns that service's
 * Observable without subscribing to it. The injected ApiService and AccountModel2 go only to the
 * base class. gson and application are kept and dropped in onDestroy but not used by these
 * requests.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * The requests of the listings screen, each built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class BuyGameModel extends BasePresenter<ApiService, AccountModel2> implements BuyGameContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public BuyGameModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> requestDetail(String tradeType) {
        // The tabs and the grid (requestStatus) both call getGameList with the trade type, so for
        // the same trade type the two make the same request.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getGameList(tradeType);
    }

    @Override
    public Observable<BaseResultData> submitJson(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getFrontProducts(params);
    }

    @Override
    public Observable<BaseResultData> requestInfo(String gameId) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getGameTradeList(gameId);
    }

    @Override
    public Observable<BaseResultData> submitMap(Map<String, Object> params) {
        // Attributes take a map rather than a JsonObject, passed to getGameAttrList as given.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getGameAttrList(params);
    }

    @Override
    public Observable<BaseResultData> requestStatus(String tradeType) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getGameList(tradeType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
