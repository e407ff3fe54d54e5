/*
 * Implements UserInfoContract.Model: each call builds a Retrofit service for the mapi base URL and
 * returns the Observable for one endpoint, to which UserInfoPresenter subscribes.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * The profile requests: the own shop profile, a user edit and a picture upload.
 */
@ActivityScope
public class UserInfoModel extends BasePresenter<ApiService, AccountModel2> implements UserInfoContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public UserInfoModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> getShopInfo() {
        // getMerchantSelf takes no arguments; UserInfoPresenter.loadShopInfo sends its answer to
        // onShopInfoLoaded.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getMerchantSelf();
    }

    @Override
    public Observable<BaseResultData> updateUserInfo(JsonObject params) {
        // params goes to editUser as given.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).editUser(params);
    }

    @Override
    public Observable<BaseResultData> uploadFile(RequestBody body) {
        // This is the same uploadUserImage endpoint that UpdatePublishModel.uploadImage uses. It
        // accepts any RequestBody, including the MultipartBody that UserInfoPresenter.uploadFile
        // passes.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).uploadUserImage(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Neither field is read by the requests above.
        this.gson = null;
        this.application = null;
    }
}
