/*
 * Backs the add-card screen through AccountContract3.AccountApi. Each method reaches one
 * AppApiService endpoint: requestLogin saveCustomBankCard, requestRegister getProvinceList,
 * requestLogout getSelectBaseBank, requestCode sendVerifyCode, requestUpdate getSelectBankInfo and
 * requestDetail getSelectCity. As in the other models, every call fetches the Retrofit for the
 * mapi base URL, creates the proxy and returns the Observable unsubscribed.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

/**
 * The add-card screen's requests: saving the card, its pickers' lists and the SMS code.
 */
@ActivityScope
public class AddRankModel extends BasePresenter<ApiService, AccountModel2> implements AccountContract3.AccountApi {
    public Gson gson;
    public Application application;

    public AddRankModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    /**
     * The presenter's addBankCard calls this one, sending the card body unchanged.
     */
    @Override
    public Observable<BaseResultData> requestLogin(JsonObject jsonObject) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).saveCustomBankCard(jsonObject);
    }

    @Override
    public Observable<BaseResultData> requestRegister(JsonObject jsonObject) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getProvinceList(jsonObject);
    }

    @Override
    public Observable<BaseResultData> requestLogout(JsonObject jsonObject) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getSelectBaseBank(jsonObject);
    }

    /**
     * The SMS code request; AddRankPresenter routes its answer to view.onFailure.
     */
    @Override
    public Observable<BaseResultData> requestCode(JsonObject jsonObject) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).sendVerifyCode(jsonObject);
    }

    @Override
    public Observable<BaseResultData> requestUpdate(JsonObject jsonObject) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getSelectBankInfo(jsonObject);
    }

    /**
     * getSelectCity is shared with AddComMemberModel's city lists.
     */
    @Override
    public Observable<BaseResultData> requestDetail(JsonObject jsonObject) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getSelectCity(jsonObject);
    }

    /**
     * Runs the base teardown first, then releases the Gson and Application references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
