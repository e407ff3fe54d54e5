/*
 * Takes the fans model's Observables, runs them on the IO scheduler and observes them on the
 * Android main thread. Each one is subscribed with a LoadingSubscriber that forwards a successful
 * answer to the view, and registered through addSubscription. onDestroy clears the injected
 * references after the base teardown.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

/**
 * Loads the fans of the user's shop page by page (to showRefundResult) and follows a fan's shop back (to showList).
 */
@ActivityScope
public class FansListPresenter extends BasePresenter2<FansListModel, OrderContract.View2> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public FansListPresenter(FansListModel model, OrderContract.View2 view, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    /**
     * Loads a page of fans (limit, page).
     */
    public void getFansList(Map<String, Object> params) {
        // Only doSuccess is overridden, so every other outcome is handled as LoadingSubscriber
        // handles it.
        addSubscription(model.getFansList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        // The view tells the two answers apart only by the method called: the page
                        // goes to showRefundResult and the follow result goes to showList.
                        view.showRefundResult(result);
                    }
                }));
    }

    /**
     * Follows the shop of a fan back.
     */
    public void toggleFollow(String merchantId) {
        // merchantId is passed unchanged to the model's addMerchantToCollect call.
        addSubscription(model.followMerchant(merchantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.showList(result);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, a new getFansList or toggleFollow call would pass a null application to
        // LoadingSubscriber, so no request should start once the presenter is destroyed.
        this.dataManager = null;
        this.application = null;
        this.appConfig = null;
        this.appExitHandler = null;
    }
}
