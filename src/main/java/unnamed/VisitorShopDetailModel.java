/*
 * Maps each section of a shop seen by a visitor to one AppApiService call. Every method gets the
 * RetrofitClient singleton's Retrofit for the mapi base URL, creates the service and returns the
 * call's Observable untouched. Arguments pass straight through, and nothing is cached between
 * calls.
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
 * The requests of a shop as a visitor sees it, each built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class VisitorShopDetailModel extends BasePresenter<ApiService, AccountModel2> implements VisitorShopDetailContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public VisitorShopDetailModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> getShopInfo(String merId) {
        // The shop header for one merchant id.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getMerchantInfo(merId);
    }

    @Override
    public Observable<BaseResultData> getShopGames(String merId) {
        // The games this merchant has listings in; the service name marks them distinct, so each
        // game is listed once.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getDistinctGamesByMerchant(merId);
    }

    @Override
    public Observable<BaseResultData> getTradeTypes(String gameCateId) {
        // The trade types of one game category; the category id comes from the game list above.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getGameTradeList(gameCateId);
    }

    @Override
    public Observable<BaseResultData> getGameAttributes(Map<String, Object> params) {
        // The filter attributes of a game; the map decides which game and what is asked.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getGameAttrList(params);
    }

    @Override
    public Observable<BaseResultData> getProductList(JsonObject params) {
        // The listings page; paging, filters and the merchant all come in the JSON body.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getFrontProducts(params);
    }

    @Override
    public Observable<BaseResultData> followShop(String merId) {
        // Following is the merchant collect call.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).addMerchantToCollect(merId);
    }

    @Override
    public Observable<BaseResultData> unfollowShop(int merId) {
        // Unfollowing cancels the collect and takes the id as an int, unlike the String of the
        // follow.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).cancelMerchantCollect(merId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after the base teardown; no request here reads them.
        this.gson = null;
        this.application = null;
    }
}
