/*
 * Implements ManageContract.ManageModel: requestData builds an AppApiService on the Retrofit for
 * the mapi base URL and passes the map to getGameTradeInfoList as is; onDestroy clears the held
 * Gson and Application after the base class teardown.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * The attribute form's request, built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class ManageRepository extends BasePresenter<ApiService, AccountModel2> implements ManageContract.ManageModel {
    public Gson gson;
    public Application application;

    @Inject
    public ManageRepository(ApiService apiService, AccountModel2 accountModel, Gson gson, Application application) {
        super(apiService, accountModel);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> requestData(Map<String, Object> map) {
        // No keys are added or checked here; the caller fills the whole map.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getGameTradeInfoList(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
