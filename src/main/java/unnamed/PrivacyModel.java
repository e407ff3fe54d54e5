/*
 * Model of the settings screens. It implements the version check and the file download of
 * PrivacyContract.Model. It keeps the ApiService and AccountModel2 in its base class, with Gson
 * and the Application next to them.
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
 * The settings requests: the newest app version and the download of a file.
 */
@ActivityScope
public class PrivacyModel extends BasePresenter<ApiService, AccountModel2> implements PrivacyContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public PrivacyModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> getVersion(Map<String, Object> params) {
        // Builds the Retrofit for mapiBaseUrl through RetrofitClient on each call rather than
        // using the injected ApiService.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getAppVersion(params);
    }

    @Override
    public Observable<ResponseBody> downloadFile(String url, ProgressResponseBody.ProgressListener listener) {
        // The listener is told the progress as the body is read.
        return ApiServiceFactory.getInstance().createApiWithParams(ApiEndpoints.mapiBaseUrl(), listener)
                .downloadFile(url);
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first, then the own references are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
