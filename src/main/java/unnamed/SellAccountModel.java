/*
 * Serves the auction and offer-price screens. Each method sends its JsonObject to one
 * AppApiService endpoint on the mapi base URL and returns that call's Observable. The class keeps
 * no response state, and the caller subscribes and handles the result. None of the shown methods
 * read the injected Gson and Application; onDestroy clears them after the parent's cleanup.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SellAccountModel extends BasePresenter<ApiService, AccountModel2> implements AuctionContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public SellAccountModel(ApiService apiService, AccountModel2 model, Gson gson, Application application) {
        super(apiService, model);
        this.gson = gson;
        this.application = application;
    }
    @Override
    public Observable<BaseResultData> requestOfferPrice(JsonObject json) {
       // The base URL is read and AppApiService is created again on each call, so this method and
       // the ones below share no service instance.
       return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class).requestOfferPrice(json);

    }
    @Override
    public Observable<BaseResultData> getCompanyItem(JsonObject json) {
        // The service method here is getSelectCompanyForWeb, not a method named after
        // getCompanyItem, so search AppApiService under that name.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class).getSelectCompanyForWeb(json);
    }

    @Override
    public Observable<BaseResultData> getAllPriceList(JsonObject json) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class).getAllPriceList(json);
    }

    @Override
    public Observable<BaseResultData> joinAuction(JsonObject json) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class).joinAuction(json);
    }

    @Override
    public Observable<BaseResultData> getCurrentDateTime(JsonObject json) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class).getCurrentDateTime(json);
    }

    @Override
    public Observable<BaseResultData> toPayCreateOrder(JsonObject json) {
        // This one calls payToCreateOrder on the service; the word order differs from the model
        // method's name.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class).payToCreateOrder(json);
    }

    @Override
    public Observable<BaseResultData> getCurrentAuctionDetail(JsonObject json) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class).getCurrentAuctionDetail(json);
    }

    @Override
    public Observable<BaseResultData> getCurrentAuction(JsonObject json) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class).getCurrentAuction(json);
    }

    @Override
    public Observable<BaseResultData> getAuctionDetailForWeb(JsonObject json) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class).getAuctionDetailForWeb(json);
    }

    @Override
    public void onDestroy() {
        // After this, gson and application are null; the request methods don't read them, so they
        // still build their calls.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
    @Override
    public Observable<BaseResultData> getMyPriceList(JsonObject json) {
        // Like the others, the JSON is passed through unchanged, so the caller must supply every
        // field the endpoint expects.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class).getMyPriceList(json);
    }

    @Override
    public Observable<BaseResultData> getCustomInfoForMine(JsonObject json) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class).getCustomInfoForMine(json);
    }
}
