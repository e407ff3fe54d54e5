/*
 * loadDetail hands the order number unchanged to the merchant order detail call and returns its
 * Observable without subscribing, so the caller picks the threads and owns the subscription.
 * onDestroy clears Gson and Application only after the base teardown has run.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The request of the seller's order detail, built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class SellDetailModel extends BasePresenter<ApiService, AccountModel2> implements SellDetailContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public SellDetailModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> loadDetail(String orderNo) {
        // A new service proxy is created on every call, and nothing about it is kept in this
        // model.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getMerchantOrderDetail(orderNo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
