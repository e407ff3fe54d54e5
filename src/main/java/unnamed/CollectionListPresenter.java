/*
 * Drives the favourites screen. Each method takes a request Observable from the model, runs it on
 * the io scheduler, delivers on the Android main thread and registers the resulting
 * LoadingSubscriber through addSubscription, so the base class tracks it. Only the success path is
 * written here: the result is passed unchanged to the matching view callback. The
 * LoadingSubscriber is built with the application and the view. The footprint request of the same
 * model is never called from this class.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

/**
 * Loads the favourites page by page and drops one from them; each answer goes to its view callback.
 */
@ActivityScope
public class CollectionListPresenter extends BasePresenter2<CollectionListContract.Model, CollectionListContract.View> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public CollectionListPresenter(CollectionListContract.Model model, CollectionListContract.View view, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    /**
     * Loads a page of favourites (limit, page).
     */
    public void getCollectionList(Map<String, Object> params) {
        // subscribeOn moves the network call off the main thread, and observeOn brings doSuccess
        // back onto it, so the view is called on the main thread.
        addSubscription(model.getCollectionList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onCollectionListResult(result);
                    }
                }));
    }

    /**
     * Drops a listing from the favourites.
     */
    public void cancelCollection(String productId) {
        // Same pipeline as getCollectionList. The view receives the raw result with no check made
        // here.
        addSubscription(model.cancelCollection(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onCancelCollectionResult(result);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // The base class is destroyed first, then the four injected fields are nulled so the
        // presenter holds none of them after the screen goes.
        super.onDestroy();
        this.dataManager = null;
        this.application = null;
        this.appConfig = null;
        this.appExitHandler = null;
    }
}
