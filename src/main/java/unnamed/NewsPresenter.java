/*
 * Drives the help centre's screens: one method loads a page of articles of a kind, the other loads
 * one article. Each load runs the model's Observable on the io scheduler and delivers the result
 * on the main thread. Its LoadingSubscriber passes a success straight to the matching view
 * callback, and the subscription goes to addSubscription.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Loads a page of the help centre's articles and one article in detail; each answer goes to its view callback.
 */
@ActivityScope
public class NewsPresenter extends BasePresenter2<NewsContract.Model, NewsContract.View> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public NewsPresenter(NewsContract.Model model, NewsContract.View view, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    /**
     * Loads a page of the articles of a kind.
     */
    public void loadData(JsonObject params) {
        // params carries the kind and paging fields described by the contract, and is passed
        // through unchanged. Each page is its own request, so pages asked for quickly can arrive
        // out of order.
        addSubscription(model.getPagingList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        // Runs on the main thread because of observeOn, so the view can update its
                        // widgets directly.
                        view.showPagingList(result);
                    }
                }));
    }

    /**
     * Loads one article.
     */
    public void loadDetail(JsonObject params) {
        // Same threading and subscription handling as loadData; the article id comes inside
        // params.
        addSubscription(model.getDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.showDetail(result);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first; subscribers already created keep the Application they were
        // built with.
        super.onDestroy();
        this.dataManager = null;
        this.application = null;
        this.appConfig = null;
        this.appExitHandler = null;
    }
}
