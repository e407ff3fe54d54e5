package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class RemoteDataSource extends BasePresenter<ApiService, AccountModel2> implements SettingsContract.Callback2 {
    public Gson gson;
    public Application application;

    @Inject
    public RemoteDataSource(ApiService apiService, AccountModel2 accountModel, Gson gson, Application application) {
        super(apiService, accountModel);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> requestData(final Map<String, Object> map) {

        // Uses RetrofitClient with the mapi base URL rather than the injected ApiService; the map
        // goes to getGameListByQuery unchanged.
        return RetrofitClient.getInstance().setBaseUrl(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class)
                .getGameListByQuery(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the instance stops holding the Application and Gson.
        this.gson = null;
        this.application = null;
    }
}
