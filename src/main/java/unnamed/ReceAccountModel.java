/*
 * Backs the receiving account screens through GoodsApi.GoodsApiService. Every method asks
 * RetrofitClient for the Retrofit at the mapi base URL, creates an AppApiService and returns the
 * Observable of one of its calls, leaving threading and subscription to the caller. The
 * interface's method names differ from the calls they make, so the mapping is noted at each
 * method.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * The receiving account screens' requests: the accounts, adding, changing and deleting one, the
 * SMS code and the QR code picture.
 */
@ActivityScope
public class ReceAccountModel extends BasePresenter<ApiService, AccountModel2> implements GoodsApi.GoodsApiService {
    public Gson gson;
    public Application application;

    public ReceAccountModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Sends body to addUserAccount.
     */
    @Override
    public Observable<BaseResultData> postJsonBody(JsonObject body) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).addUserAccount(body);
    }

    /**
     * Calls getUserAccountList, which takes no parameters.
     */
    @Override
    public Observable<BaseResultData> fetchAll() {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getUserAccountList();
    }

    /**
     * Passes name to deleteUserAccount.
     */
    @Override
    public Observable<BaseResultData> fetchByName(String name) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).deleteUserAccount(name);
    }

    /**
     * Passes goodsNo to sendCodeToPhone.
     */
    @Override
    public Observable<BaseResultData> fetchDetail(String goodsNo) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).sendCodeToPhone(goodsNo);
    }

    /**
     * Sends body to updateUserAccount.
     */
    @Override
    public Observable<BaseResultData> postJsonPayload(JsonObject body) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).updateUserAccount(body);
    }

    /**
     * Passes the request body to uploadUserImage as it is.
     */
    @Override
    public Observable<BaseResultData> uploadMultipart(RequestBody body) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).uploadUserImage(body);
    }

    /**
     * The base teardown runs before the Gson and Application references are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
