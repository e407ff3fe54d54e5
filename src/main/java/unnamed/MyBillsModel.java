/*
 * Implements MyBillsContract.Model. getBills passes its JsonObject unchanged to the lading order
 * endpoint on the mapi base URL and returns the Observable without subscribing, so threads and
 * disposal are left to the caller. MyBillsComponent builds one model per component through
 * DoubleCheck. Gson and Application are only held, then cleared in onDestroy.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The request of MyBillsActivity: a page of my lading orders.
 */
@ActivityScope
public class MyBillsModel extends BasePresenter<ApiService, AccountModel2> implements MyBillsContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public MyBillsModel(ApiService apiService, AccountModel2 accountModel, Gson gson, Application application) {
        super(apiService, accountModel);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> getBills(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getLadingOrderWeb(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
