/*
 * Turns each article request of the notice list into an Observable, one AppApiService call per
 * method. Each call is built on a Retrofit that RetrofitClient gives for the mapi base URL.
 * Callers subscribe to run a request. The held Gson and Application are released in onDestroy,
 * after the base class has been torn down.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * The article requests of the notice list, each built from RetrofitClient against the mapi base
 * URL: the categories, a page of notices, a category's articles and one article.
 */
@ActivityScope
public class NoticeListModel extends BasePresenter<ApiService, AccountModel2> implements SellContract2.SellListPresenter {
    public Gson gson;
    public Application application;

    @Inject
    public NoticeListModel(ApiService apiService, AccountModel2 accountModel2, Gson gson, Application application) {
        super(apiService, accountModel2);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseResultData> fetchSellInfo() {
        // Takes no parameters, so the category list is fetched whole.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getArticleCategoryList();
    }

    @Override
    public Observable<BaseResultData> fetchSellListByParams(Map<String, Object> param) {
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getNotices(param);
    }

    @Override
    public Observable<BaseResultData> fetchSellDetailByParams(String opType, Map<String, Object> params) {
        // opType goes to getArticleList as its own argument, ahead of the params map, and both are
        // passed unchanged.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getArticleList(opType, params);
    }

    @Override
    public Observable<BaseResultData> fetchSellDetail(String params) {
        // Here the single argument is a plain String, passed straight to getArticleInfo.
        return RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).getArticleInfo(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
