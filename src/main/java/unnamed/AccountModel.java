/*
 * Implements the account model contract by mapping each operation onto one AppApiService endpoint.
 * Every method asks the RetrofitClient singleton for a Retrofit bound to
 * ApiEndpoints.mapiBaseUrl(), creates an AppApiService proxy from it, and returns that endpoint's
 * Observable untouched. Subscription, threading and error handling are left to the caller. The
 * Gson and Application injected at construction are released in onDestroy.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

@ActivityScope
public class AccountModel extends BasePresenter<ApiService, AccountModel2> implements AccountContract2.Model {
    /**
     * Both fields are set once by the injecting constructor and become null after onDestroy, so
     * any code reading them must run before destruction.
     */
    public Gson gson;
    public Application application;

    /**
     * Injection point (javax.inject): the ApiService and AccountModel2 go to the BasePresenter
     * superclass, while Gson and Application are kept in this class.
     */
    @Inject
    public AccountModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Runs the superclass teardown first, then drops the Gson and Application references so this
     * scoped object no longer holds the Application after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResultData> bindAccount(JsonObject jsonObject) {

        // Calls getSelectCity, the same endpoint deleteAccount uses.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getSelectCity(jsonObject);
    }


    @Override
    public Observable<BaseResultData> changePassword(JsonObject jsonObject) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getSelectProvince(jsonObject);
    }

    @Override
    public Observable<BaseResultData> deleteAccount(JsonObject jsonObject) {
        // Calls getSelectCity, like bindAccount: the home city list.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getSelectCity(jsonObject);
    }


    @Override
    public Observable<BaseResultData> queryAccount(JsonObject jsonObject) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getSelectArea(jsonObject);
    }


    /**
     * Unlike the other methods, this returns the raw ResponseBody rather than a parsed
     * BaseResultData, so the subscriber reads the body itself.
     */
    @Override
    public Observable<ResponseBody> downloadFile(JsonObject jsonObject) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).verifyCustomCardNumRaw(jsonObject);
    }

    @Override
    public Observable<BaseResultData> updateProfile(JsonObject jsonObject) {
        // Maps to getSelectBaseBank: the bank list.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getSelectBaseBank(jsonObject);
    }


    @Override
    public Observable<BaseResultData> submitApplication(JsonObject jsonObject) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getSelectProvince(jsonObject);
    }


    /**
     * Takes a ready multipart part instead of a JsonObject; building the part, including its form
     * name and media type, is the caller's job.
     */
    @Override
    public Observable<BaseResultData> uploadImage(MultipartBody.Part file) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).uploadEnterpriseImage(file);
    }


    @Override
    public Observable<BaseResultData> register(JsonObject jsonObject) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getSelectBankInfo(jsonObject);
    }

    @Override
    public Observable<BaseResultData> resetPassword(JsonObject jsonObject) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).uploadCustomAuthInfo(jsonObject);
    }


}
