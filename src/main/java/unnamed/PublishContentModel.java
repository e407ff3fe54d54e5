package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * The publish form's requests, each built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class PublishContentModel extends BasePresenter<ApiService, AccountModel2> implements SellApi.SellApiService {
    public Gson gson;
    public Application application;

    @Inject
    public PublishContentModel(ApiService apiService, AccountModel2 accountModel, Gson gson, Application application) {
        super(apiService, accountModel);
        this.gson = gson;
        this.application = application;
    }

    /** Uploads one picture; the answer holds its URL. */
    @Override
    public Observable<BaseResultData> uploadFile(RequestBody body) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).uploadUserImage(body);
    }

    /** Publishes the listing. */
    @Override
    public Observable<BaseResultData> postJson(JsonObject body) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).saveMerchantProduct(body);
    }

    /** Sends the seller's real name and id card number. */
    @Override
    public Observable<BaseResultData> postForm(JsonObject body) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).applyCert(body);
    }

    /** Whether the seller's real name is confirmed. */
    @Override
    public Observable<BaseResultData> fetchOptions() {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).checkCert();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
