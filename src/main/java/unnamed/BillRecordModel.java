/*
 * Fetches the account's bill records. fetchData passes params as it is to recordBill on an app API
 * service built from the Retrofit instance for the mapi base URL on every call. onDestroy runs the
 * base teardown first, then drops the Gson and Application.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The request of BillDetailActivity: a page of the account's bill records.
 */
@ActivityScope
public class BillRecordModel extends BasePresenter<ApiService, AccountModel2> implements SubmitContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public BillRecordModel(ApiService apiService, AccountModel2 accountModel, Gson gson, Application application) {
        super(apiService, accountModel);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> fetchData(JsonObject params) {
        // The Observable is returned without schedulers, so the caller picks the threads.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).recordBill(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
