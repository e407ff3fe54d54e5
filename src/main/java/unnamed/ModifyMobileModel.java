/*
 * Model for the phone change flow. Each of its three methods builds an AppApiService proxy from
 * RetrofitClient at the mapi base URL and returns that call's Observable without subscribing. The
 * presenter decides threading and delivery; this class only maps each contract method to a single
 * API call.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The phone change requests: a code to a phone, the check of the current phone and the binding
 * of the new one.
 */
@ActivityScope
public class ModifyMobileModel extends BasePresenter<ApiService, AccountModel2> implements ModifyMobileContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public ModifyMobileModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> sendCode(String phone) {
        // The phone string is passed on as is, with no format or empty check here.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).sendCodeToPhone(phone);
    }

    @Override
    public Observable<BaseResultData> verifyCurrentPhone(JsonObject params) {
        // Checks the code for the currently bound phone through verifyBinding; params carry
        // whatever fields the caller built.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).verifyBinding(params);
    }

    @Override
    public Observable<BaseResultData> modifyPhone(JsonObject params) {
        // Binds the new phone through updateBinding, after the current phone has been checked in
        // the flow the contract describes.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).updateBinding(params);
    }

    @Override
    public void onDestroy() {
        // Clears gson and application after the base cleanup; no request method reads them.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
