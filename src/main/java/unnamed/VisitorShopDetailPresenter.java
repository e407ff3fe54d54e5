/*
 * Presenter of a visitor's view of a shop with seven request methods, each one model call. Every
 * call subscribes on the io scheduler, observes on the main thread and hands its disposable to
 * addSubscription in the base presenter. Success goes to the view callback for that request, and
 * the rest is left to LoadingSubscriber through ResultSubscriber. The presenter keeps no state
 * between requests, so the screen chooses the order: for example, game attributes need a category
 * from the game list.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter of a shop as a visitor sees it: each request's answer goes to its own view callback.
 */
@ActivityScope
public class VisitorShopDetailPresenter extends BasePresenter2<VisitorShopDetailContract.Model, VisitorShopDetailContract.View> {
    /**
     * Held from injection and cleared in onDestroy; only application is read here, by
     * ResultSubscriber.
     */
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public VisitorShopDetailPresenter(VisitorShopDetailContract.Model model, VisitorShopDetailContract.View view, DataManager dataManager,
                                      Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        // The base presenter keeps model and view, which the request methods and ResultSubscriber
        // read.
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    /**
     * The shop header, by merchant id.
     */
    public void getShopInfo(String merId) {
        // The request runs on an io thread, and observeOn moves the result to the main thread
        // before doSuccess.
        addSubscription(model.getShopInfo(merId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultSubscriber() {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        // On the main thread, so the view may touch widgets directly.
                        view.showShopInfo(data);
                    }
                }));
    }

    public void getShopGames(String merId) {
        addSubscription(model.getShopGames(merId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultSubscriber() {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showGameList(data);
                    }
                }));
    }

    /**
     * Needs a category id, so it usually follows a showGameList answer.
     */
    public void getTradeTypes(String gameCateId) {
        addSubscription(model.getTradeTypes(gameCateId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultSubscriber() {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showTradeTypes(data);
                    }
                }));
    }

    public void getGameAttributes(Map<String, Object> params) {
        addSubscription(model.getGameAttributes(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultSubscriber() {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showGameAttributes(data);
                    }
                }));
    }

    /**
     * The JSON body carries paging and filters unchanged.
     */
    public void getProductList(JsonObject params) {
        addSubscription(model.getProductList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultSubscriber() {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showProductList(data);
                    }
                }));
    }

    /**
     * Follow and unfollow are sent independently, so each answer reaches its own callback in the
     * order they arrive.
     */
    public void followShop(String merId) {
        addSubscription(model.followShop(merId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultSubscriber() {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onFollowResult(data);
                    }
                }));
    }

    /**
     * Takes the int id that the model's unfollow expects.
     */
    public void unfollowShop(int merId) {
        addSubscription(model.unfollowShop(merId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultSubscriber() {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onUnfollowResult(data);
                    }
                }));
    }

    /** Hides the loading state whatever the answer; the caller gives the success step. */
    public abstract class ResultSubscriber extends LoadingSubscriber {
        /**
         * As an inner class it reads the outer application and view when constructed, so requests
         * must be made before onDestroy nulls application.
         */
        public ResultSubscriber() {
            super(application, view);
        }
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the held references are dropped.
        super.onDestroy();
        this.dataManager = null;
        this.application = null;
        this.appConfig = null;
        this.appExitHandler = null;
    }
}
