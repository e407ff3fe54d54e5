/*
 * Runs the network calls of a listing's detail screen: detail, seller certificate, shop,
 * pre-order, price, order, real-name application and favourites. Every method gets the shared
 * RetrofitClient's Retrofit for the mapi base URL, creates AppApiService and returns that
 * service's Observable unchanged, leaving threading and subscription to the caller. onDestroy
 * releases the held references when the owning screen ends.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The requests of a listing in detail, each built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class GoodsRepository extends BasePresenter<ApiService, AccountModel2> implements GoodsDetailsContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public GoodsRepository(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        // The service and account model go to the BasePresenter base, and the Gson and Application
        // stay here.
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> getGoodsDetail(String id) {
        // The id goes to getProductDetail as given. The same build-then-call chain repeats in
        // every method below, so a change of base URL or service must be made in each one.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getProductDetail(id);
    }

    @Override
    public Observable<BaseResultData> getCertInfo() {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).checkCert();
    }

    @Override
    public Observable<BaseResultData> getShopInfo(String merId) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getMerchantInfo(merId);
    }

    @Override
    public Observable<BaseResultData> createPreOrder(JsonObject params) {
        // The JsonObject params are forwarded without being read or checked. Their fields are
        // whatever the caller put in.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).preSingleOrder(params);
    }

    @Override
    public Observable<BaseResultData> getPreOrderContent(String preOrderNo) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).loadPreOrder(preOrderNo);
    }

    @Override
    public Observable<BaseResultData> calculatePrice(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).computeOrderPrice(params);
    }

    @Override
    public Observable<BaseResultData> createOrder(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).createOrder(params);
    }

    @Override
    public Observable<BaseResultData> submitRealNameAuth(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).applyCert(params);
    }

    @Override
    public Observable<BaseResultData> addCollect(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).addCollect(params);
    }

    @Override
    public Observable<BaseResultData> cancelCollect(String productId) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).cancelCollect(productId);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then gson and application are nulled so this repository no
        // longer keeps the Application reachable after its screen is gone.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
