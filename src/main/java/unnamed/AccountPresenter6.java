/*
 * Supplies the sell screen's two queries (paged sales contracts and long-agreement records) as
 * observables, each built on a service from RetrofitClient against the mapi base URL, not on the
 * injected ApiService. The injected Gson and Application are kept only until onDestroy.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AccountPresenter6 extends BasePresenter<ApiService, AccountModel2> implements SellContract4.SellView {
    public Application application;
    public Gson gson;

    @Inject
    public AccountPresenter6(ApiService service, AccountModel2 model, Gson gson, Application application) {
        super(service, model);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping these references after the base teardown lets the presenter stop holding the
        // Application once it is destroyed.
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResultData> queryOrders(JsonObject param) {
        // A new service proxy is created on every call; the request runs only when the returned
        // Observable is subscribed.
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getPagingSalesContracts(param);
    }

    @Override
    public Observable<BaseResultData> queryRecords(JsonObject param) {
        return RetrofitClient.getInstance().baseUrl(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getSelectByLongAgreement(param);
    }


}
