/*
 * Implements ModifyPwdContract.Model by forwarding each JsonObject to one AppApiService call,
 * using the Retrofit that RetrofitClient gives for the mapi base URL. Nothing is kept between the
 * three calls, so their order is up to the caller.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The password screen's requests: the SMS code to the account's phone, its check and the new
 * password.
 */
@ActivityScope
public class StateDelegateImpl extends BasePresenter<ApiService, AccountModel2> implements ModifyPwdContract.Model {
    public Gson gson;
    public Application application;

    /**
     * The api service and account model go to BasePresenter; gson and application stay here until
     * onDestroy.
     */
    @Inject
    public StateDelegateImpl(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> sendCode(JsonObject params) {
        // sendCode maps to sendVerifyCode, verifyCode to verifyPasswordCode and modifyPwd to
        // saveNewPassword.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).sendVerifyCode(params);
    }

    @Override
    public Observable<BaseResultData> verifyCode(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).verifyPasswordCode(params);
    }

    @Override
    public Observable<BaseResultData> modifyPwd(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).saveNewPassword(params);
    }

    /**
     * The requests read neither cleared field, so they still work after onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
