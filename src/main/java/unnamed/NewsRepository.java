/*
 * Supplies the help centre's paged list and single entry as Observables for a presenter to
 * subscribe to. Each request asks RetrofitClient for a Retrofit on the mapi base URL, creates an
 * AppApiService and returns its call. The injected Gson and Application are only kept, and they
 * are released in onDestroy.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The help centre's requests, each built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class NewsRepository extends BasePresenter<ApiService, AccountModel2> implements NewsContract.Model {
    public Gson gson;
    public Application application;

    @Inject
    public NewsRepository(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> getPagingList(JsonObject params) {
        // The params object goes to getPagingManual unchanged, and no request is made until the
        // Observable is subscribed.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getPagingManual(params);
    }

    @Override
    public Observable<BaseResultData> getDetail(JsonObject params) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getManual(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
