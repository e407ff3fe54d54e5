/*
 * Maps the create-order screen's seven requests onto AppApiService calls against the mapi base
 * URL, returning each Observable for the presenter to subscribe to. The usual run, as the contract
 * lays out, is discounts and order details first. Then come the quantity check for an offline
 * order, the order itself, the balance, payment from the balance, and status reads until the order
 * shows as paid.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The create-order screen's requests, each built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class CreateOrderModel extends BasePresenter<ApiService, AccountModel2> implements CreateOrderContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public CreateOrderModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> getPreference(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getProductPreferenceForOrder(params);
    }

    @Override
    public Observable<BaseResultData> getOrderDetail(JsonObject params) {
        // This is the ordinary product endpoint; the long contract screen uses its own.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getProductForCreateOrder(params);
    }

    @Override
    public Observable<BaseResultData> checkQuantity(JsonObject params) {
        // The quantity check reads the product's current data through getCurrentProduct.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getCurrentProduct(params);
    }

    @Override
    public Observable<BaseResultData> createOrder(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).saveClientOrder(params);
    }

    @Override
    public Observable<BaseResultData> getSapBalance(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getSapBalanceForOrder(params);
    }

    @Override
    public Observable<BaseResultData> payBySapBalance(JsonObject params) {
        // Offline product payment, which is separate from the long contract payment endpoint.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).payOffProOrder(params);
    }

    @Override
    public Observable<BaseResultData> getOrderStatus(JsonObject params) {
        // The status comes from the same order info endpoint as the long contract screen, and each
        // poll is a new call.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getOrderInfo(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
