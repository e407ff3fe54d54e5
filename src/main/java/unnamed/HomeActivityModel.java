/*
 * Network calls for the home screen: a merchant by user id, a chat group, the app version, and the
 * update download. The first three go through the shared RetrofitClient's AppApiService for the
 * mapi base URL. The download uses ApiServiceFactory so progress can be reported.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * The home screen's requests, each built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class HomeActivityModel extends BasePresenter<ApiService, AccountModel2> implements HomeContract.HomeModel {
    public Gson gson;
    public Application application;

    @Inject
    public HomeActivityModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> getShopInfoByUid(String uid) {
        // The uid is handed to getMerchantInfoByUid as given. The presenter routes the answer to
        // onShopInfo.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getMerchantInfoByUid(uid);
    }

    @Override
    public Observable<BaseResultData> getGroupInfo(String groupId) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getGroupDetail(groupId);
    }

    @Override
    public Observable<BaseResultData> getVersion(Map<String, Object> params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getAppVersion(params);
    }

    @Override
    public Observable<ResponseBody> downloadFile(String url, ProgressResponseBody.ProgressListener listener) {
        // The listener is given to createApiWithParams, which builds the service used for this
        // download, so progress reporting is wired at creation rather than on the returned stream.
        return ApiServiceFactory.getInstance().createApiWithParams(ApiEndpoints.mapiBaseUrl(), listener)
                .downloadFile(url);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the Gson and Application references are dropped.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
