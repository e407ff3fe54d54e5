/*
 * Maps each request of the long contract order screen onto one AppApiService call against the mapi
 * base URL. Each Observable is returned unsubscribed, so nothing is sent until the presenter
 * subscribes. onDestroy drops the injected Gson and Application.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The long contract order screen's requests.
 */
@ActivityScope
public class CreLongConOrderModel extends BasePresenter<ApiService, AccountModel2> implements CreLongConOrderContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public CreLongConOrderModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> getOrderDetail(JsonObject params) {
        // The product and its prices come from the long contract endpoint, not from the one
        // CreateOrderModel uses for ordinary orders.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getProductForCreateCxOrder(params);
    }

    @Override
    public Observable<BaseResultData> getOrderInfo(JsonObject params) {
        // The same order info endpoint serves CreateOrderModel.getOrderStatus, so both screens
        // read the order state from one source.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getOrderInfo(params);
    }

    @Override
    public Observable<BaseResultData> getSapBalance(JsonObject params) {
        // This balance endpoint is also shared with CreateOrderModel.getSapBalance.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getSapBalanceForOrder(params);
    }

    @Override
    public Observable<BaseResultData> pay(JsonObject params) {
        // Payment goes to the contract order endpoint, which is distinct from the offline product
        // payment in CreateOrderModel.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).payContractOrder(params);
    }

    @Override
    public Observable<BaseResultData> createOrder(JsonObject params) {
        // Order creation uses the endpoint specific to the long agreement.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).createOrderForLongAgreement(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
