/*
 * Model for changing a bill. modifyBill builds an AppApiService proxy from RetrofitClient at the
 * mapi base URL and returns the unsubscribed Observable for the presenter to schedule.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The request of ModifyBillActivity: a bill's changed quantity, car and driver.
 */
@ActivityScope
public class ModifyBillModel extends BasePresenter<ApiService, AccountModel2> implements ModifyBillContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public ModifyBillModel(ApiService apiService, AccountModel2 accountModel, Gson gson, Application application) {
        super(apiService, accountModel);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> modifyBill(JsonObject params) {
        // params go to modifyBillInfo unchanged; this class neither adds nor checks any field.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).modifyBillInfo(params);
    }

    @Override
    public void onDestroy() {
        // gson and application are dropped after the base cleanup; Observables already returned do
        // not read them.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
