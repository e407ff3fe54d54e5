/*
 * Implements the asset model contract by sending each call to one AppApiService endpoint created
 * on the mapi base URL. The ApiService and AccountModel2 it is built with go only to the base
 * class; these requests reach the server through api() instead. Every call returns the endpoint's
 * Observable untouched, so threads and subscription are left to the presenter.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * The asset screen's requests, each built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class AssetModel extends BasePresenter<ApiService, AccountModel2> implements AssetContract.Model {
    public Gson gson;
    public Application application;

    public AssetModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    public final AppApiService api() {
        // A new service proxy is made on every request call, from whatever Retrofit RetrofitClient
        // holds for that base URL.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class);
    }

    @Override
    public Observable<BaseResultData> getDepositInfo(JsonObject params) {
        return api().getCustomMoneyInfo(params);
    }

    @Override
    public Observable<BaseResultData> getTradeInfo(JsonObject params) {
        return api().getCustomPaymentInfo(params);
    }

    @Override
    public Observable<BaseResultData> getCustomInfo(JsonObject params) {
        return api().getCompanyPaymentInfo(params);
    }

    @Override
    public Observable<BaseResultData> getDepositHistory(JsonObject params) {
        // The three history calls use the paging endpoints, so any page numbers must travel inside
        // params, the only argument.
        return api().getCustomPropertyDetailPaging(params);
    }

    @Override
    public Observable<BaseResultData> getTradeHistory(JsonObject params) {
        return api().getCustomPaymentDetailPaging(params);
    }

    @Override
    public Observable<BaseResultData> getCustomHistory(JsonObject params) {
        return api().getCompanyPaymentDetailPaging(params);
    }

    @Override
    public Observable<BaseResultData> getDefaultPayments(JsonObject params) {
        // Money applications and payment applications are two separate paged lists.
        return api().getPagingMoneyApply(params);
    }

    @Override
    public Observable<BaseResultData> getPaymentList(JsonObject params) {
        return api().getPagingPaymentApply(params);
    }

    @Override
    public Observable<BaseResultData> getPaymentInfo(JsonObject params) {
        return api().getEnterprisePayCardInfo(params);
    }

    @Override
    public Observable<BaseResultData> checkSupportPay(JsonObject params) {
        return api().getTransferSupportTips(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown; api() reads neither field.
        this.gson = null;
        this.application = null;
    }
}
