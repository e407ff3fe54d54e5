/*
 * Presenter that serves the SellDataApi calls as Observables of BaseResultData. Each call method
 * asks RetrofitClient for an AppApiService bound to the base url from ApiEndpoints.mapiBaseUrl,
 * then forwards its one argument, or none, unchanged to the method of the same name. None of them
 * reads the injected ApiService, model, Gson or Application; the last two are kept in fields only
 * until onDestroy clears them.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ApiPresenter2 extends BasePresenter<ApiService, AccountModel2>
        implements SellDataService.SellDataApi {

    public Gson gson;
    public Application application;

    /**
     * Dagger builds this through the constructor; apiService and model are handed to
     * BasePresenter.
     */
    @Inject
    public ApiPresenter2(ApiService apiService, AccountModel2 model,
                         Gson gson, Application application) {
        super(apiService, model);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first, then the Gson and Application references are dropped
        // so a destroyed presenter no longer holds them.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * The interface methods are named after the endpoints they call. applyCert sends the param as
     * is.
     */
    @Override
    public Observable<BaseResultData> applyCert(JsonObject param) {
        // The service is obtained from RetrofitClient on every call rather than kept in a field,
        // and the base url is read each time.
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.mapiBaseUrl()).
                create(AppApiService.class).applyCert(param);
    }

    @Override
    public Observable<BaseResultData> cancelMerchantOffer(String sign) {
        // sign is passed as given; no null or empty check happens here.
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.mapiBaseUrl()).
                create(AppApiService.class).cancelMerchantOffer(sign);
    }

    @Override
    public Observable<BaseResultData> getMerchantOffer(String sign) {
        // Like every call here, this returns the Observable from AppApiService directly, with no
        // scheduler, mapping or error handling added in this class.
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.mapiBaseUrl()).
                create(AppApiService.class).getMerchantOffer(sign);
    }

    /**
     * Maps to getMerchantBasicInfo.
     */
    @Override
    public Observable<BaseResultData> getMerchantBasicInfo(String sign) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.mapiBaseUrl()).
                create(AppApiService.class).getMerchantBasicInfo(sign);
    }

    @Override
    public Observable<BaseResultData> checkCert() {
        // The only call here that takes no argument.
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.mapiBaseUrl()).
                create(AppApiService.class).checkCert();
    }

    @Override
    public Observable<BaseResultData> getRecoveryProductDetail(String orderId) {
        // The only call here keyed by an order id instead of a sign or a JsonObject.
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.mapiBaseUrl()).
                create(AppApiService.class).getRecoveryProductDetail(orderId);
    }

    @Override
    public Observable<BaseResultData> getRecoveryProductOffer(String sign) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.mapiBaseUrl()).
                create(AppApiService.class).getRecoveryProductOffer(sign);
    }

    @Override
    public Observable<BaseResultData> takeRecoveryProductOffSale(String sign) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.mapiBaseUrl()).
                create(AppApiService.class).takeRecoveryProductOffSale(sign);
    }

    @Override
    public Observable<BaseResultData> submitRecoveryOfferPrice(JsonObject param) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.mapiBaseUrl()).
                create(AppApiService.class).submitRecoveryOfferPrice(param);
    }

    @Override
    public Observable<BaseResultData> confirmRecoveryOfferPrice(JsonObject param) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.mapiBaseUrl()).
                create(AppApiService.class).confirmRecoveryOfferPrice(param);
    }

    @Override
    public Observable<BaseResultData> preorderRecoveryProduct(JsonObject param) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.mapiBaseUrl()).
                create(AppApiService.class).preorderRecoveryProduct(param);
    }
}
