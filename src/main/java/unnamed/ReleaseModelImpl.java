package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The request of the screens that pick how to sell, built from RetrofitClient against the mapi
 * base URL.
 */
@ActivityScope
public class ReleaseModelImpl extends BasePresenter<ApiService, AccountModel2> implements ReleaseContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public ReleaseModelImpl(ApiService apiService, AccountModel2 accountModel, Gson gson, Application application) {
        super(apiService, accountModel);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> searchByKeyword(String tradeType) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getGameList(tradeType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
