/*
 * Activity-scoped model that Dagger builds to serve BillsListContract.BillsFactory; its one
 * request sends params straight to getLadingBillList through RetrofitClient, and it holds Gson and
 * Application until onDestroy.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;


@ActivityScope
public class JsonRequestPresenter extends BasePresenter<ApiService, AccountModel2> implements BillsListContract.BillsFactory {


    public Gson gson;

    public Application application;

    @Inject
    public JsonRequestPresenter(ApiService model, AccountModel2 accountModel, Gson gson, Application application) {
        // Both service arguments go to BasePresenter; only gson and application are kept here.
        super(model, accountModel);
        this.gson = gson;
        this.application = application;
    }


    /**
     * Each call resolves AppApiService through RetrofitClient with the mapi base URL and returns
     * getLadingBillList's Observable unsubscribed; params go through unchanged.
     */
    @Override
    public Observable<BaseResultData> requestJson(JsonObject params) {
        return RetrofitClient
                .getInstance()
                .baseUrl(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .getLadingBillList(params);
    }

    /**
     * Base cleanup runs first; gson and application are then nulled, so neither may be used after
     * destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
