/*
 * Fetches a page of the message centre's news. It fills the register contract's model slot, and
 * its register(params) actually calls getPagingNews on the shared RetrofitClient's service for the
 * mapi base URL. onDestroy drops the held Gson and Application.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The message centre's request: a page of the messages of a category, built from RetrofitClient against the mapi base URL.
 */
@ActivityScope
public class HelpsModel extends BasePresenter<ApiService, AccountModel2> implements RegisterContract.RegisterModel {
    public Gson gson;
    public Application application;

    @Inject
    public HelpsModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> register(JsonObject params) {
        // The params JsonObject is passed through unchanged as the paging query. The Observable is
        // returned without being subscribed.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getPagingNews(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
