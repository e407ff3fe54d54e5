/*
 * Connects the follows screen to FollowListModel. Each public method subscribes to one model
 * request on the io scheduler, observes on the main thread and hands a successful result to the
 * view. Every subscription goes through addSubscription. onDestroy clears the references this
 * class adds, after the base teardown.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

/**
 * Loads the shops the user follows page by page (to showPayResult) and stops following one (to showDetail).
 */
@ActivityScope
public class FollowListPresenter extends BasePresenter2<FollowListModel, OrderContract.View2> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public FollowListPresenter(FollowListModel model, OrderContract.View2 view, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    /**
     * Loads a page of followed shops (limit, page).
     */
    public void loadFollowList(Map<String, Object> params) {
        // subscribeOn puts the network call on the io pool. observeOn brings doSuccess back to the
        // main thread, where the view may touch widgets.
        addSubscription(model.getFollowList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.showPayResult(result);
                    }
                }));
    }

    /**
     * Stops following a shop.
     */
    public void cancelFollow(int merchantId) {
        // This uses the same chain as loadFollowList. The view receives the raw result through
        // showDetail.
        addSubscription(model.cancelFollow(merchantId)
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
        // The base teardown runs before the references are nulled.
        super.onDestroy();
        this.dataManager = null;
        this.application = null;
        this.appConfig = null;
        this.appExitHandler = null;
    }
}
