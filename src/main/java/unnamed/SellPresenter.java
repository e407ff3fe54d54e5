/*
 * Supplies three network requests for bill creation. Each one builds an AppApiService through
 * RetrofitClient against the mapi base URL and returns the resulting Observable without
 * subscribing to it.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SellPresenter extends BasePresenter<ApiService, AccountModel2> implements CreateBillContract.Model {
    public Gson gson;

    public Application application;

    @Inject
    public SellPresenter(ApiService repositoryManager, AccountModel2 model, Gson gson, Application application) {
        super(repositoryManager, model);
        this.gson = gson;
        this.application = application;
    }

    /**
     * fetchRecords maps to getCarInfoForCreateOrder, fetchRecordsByStatus to batchCreateBill, and
     * submitRecord to getCustomOrderInfoForBill. Each passes the given params object through.
     */
    @Override
    public Observable<BaseResultData> fetchRecords(JsonObject params) {
        return   RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class).getCarInfoForCreateOrder(params);
    }

    @Override
    public Observable<BaseResultData> fetchRecordsByStatus(JsonObject params) {
        return   RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class).batchCreateBill(params);
    }

    @Override
    public Observable<BaseResultData> submitRecord(JsonObject params) {
        return   RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class).getCustomOrderInfoForBill(params);
    }

    /**
     * gson and application are nulled after the base cleanup, so neither may be used after
     * onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
