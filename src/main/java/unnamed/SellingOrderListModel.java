/*
 * Serves the seller's order list with one request. The query map goes unchanged to AppApiService's
 * merchant order list call, built from RetrofitClient's Retrofit for the mapi base URL, and the
 * Observable comes back without scheduling.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * The seller's order list request, built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class SellingOrderListModel extends BasePresenter<ApiService, AccountModel2> implements OrderListContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public SellingOrderListModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> getOrderList(Map<String, Object> params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getMerchantOrderList(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
