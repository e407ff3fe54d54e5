/*
 * Implements the editor's model: each call builds a Retrofit service for the mapi base URL and
 * returns the Observable for one endpoint. No request goes out until UpdatePublishPresenter
 * subscribes to that Observable.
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
 * The listing editor's requests, each built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class UpdatePublishModel extends BasePresenter<ApiService, AccountModel2> implements UpdatePublishContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public UpdatePublishModel(ApiService apiService, AccountModel2 accountModel, Gson gson, Application application) {
        super(apiService, accountModel);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> getGoodsDetail(String id) {
        // Fetches the product by id for UpdatePublishPresenter.loadGoodsDetail, whose answer goes
        // to handleDetailResult.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getMerchantProductInfo(id);
    }

    @Override
    public Observable<BaseResultData> updateGoods(JsonObject body) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).updateMerchantProduct(body);
    }

    @Override
    public Observable<BaseResultData> uploadImage(RequestBody body) {
        // Uses the same uploadUserImage endpoint as UserInfoModel.uploadFile.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).uploadUserImage(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // None of the requests above reads gson or application, so clearing them does not change
        // what those methods send.
        this.gson = null;
        this.application = null;
    }
}
