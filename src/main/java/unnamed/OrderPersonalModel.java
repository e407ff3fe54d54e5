package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * The requests of the buyer's order screens (SellContract3.PersonalModel), each built from
 * RetrofitClient against the mapi base URL: the order list, taking and cancelling an order, and
 * the order actions of the list rows.
 */
@ActivityScope
public class OrderPersonalModel extends BasePresenter<ApiService, AccountModel2> implements SellContract3.PersonalModel {
    public Gson gson;
    public Application application;

    @Inject
    public OrderPersonalModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    /** How many orders the customer has cancelled and may still cancel. */
    @Override
    public Observable<BaseResultData> getOrderList(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getCustomCancelOrder(params);
    }

    /** Changes how an order is paid. */
    @Override
    public Observable<BaseResultData> getAddressList(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).modifyOrderPaymentType(params);
    }

    /** Pays an order. */
    @Override
    public Observable<BaseResultData> saveAddress(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).payOrder(params);
    }

    /** Hands an order to the company chosen for it. */
    @Override
    public Observable<BaseResultData> deleteAddress(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).saveClientOrder(params);
    }

    /** Makes a bill for an order. */
    @Override
    public Observable<BaseResultData> updateProfile(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).manualCreateBill(params);
    }

    /** Cancels the order of this id. */
    @Override
    public Observable<BaseResultData> getBanner(String value) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).cancelOrder(value);
    }

    /** Closes an order with a reason. */
    @Override
    public Observable<BaseResultData> getDetail(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).closeOrder(params);
    }

    /** Confirms that the order of this id was received. */
    @Override
    public Observable<BaseResultData> getCategory(String value) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).takeOrder(value);
    }

    /** The companies to choose from. */
    @Override
    public Observable<BaseResultData> getStatus(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getSelectCompanyForWeb(params);
    }

    /** A page of the buyer's orders of one type. */
    @Override
    public Observable<BaseResultData> uploadData(Map<String, Object> params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getOrderList(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
