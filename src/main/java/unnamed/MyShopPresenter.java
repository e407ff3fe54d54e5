/*
 * Drives the owner's shop screen. Each load method takes one model Observable, runs it on the io
 * scheduler and delivers the result on the main thread. It subscribes with a LoadingSubscriber
 * whose success hook forwards the answer to a single view callback, and hands the subscription to
 * addSubscription. The loads are independent of each other. If several are started together, their
 * answers can reach the view in any order.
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
 * Loads the owner's shop, its games, trade types, attributes and listings; each answer goes to its view callback.
 */
@ActivityScope
public class MyShopPresenter extends BasePresenter2<MyShopContract.Model, MyShopContract.View> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public MyShopPresenter(MyShopContract.Model model, MyShopContract.View view, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    /**
     * Loads the signed-in user's shop.
     */
    public void loadShopInfo() {
        // subscribeOn(io) moves the network call off the main thread, and observeOn(main) brings
        // doSuccess back to it. That matters because Android views may only be changed on the main
        // thread.
        addSubscription(model.getShopInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        // The raw BaseResultData is forwarded; parsing it is left to the view.
                        view.onShopInfoLoaded(result);
                    }
                }));
    }

    /**
     * Loads the games the shop has listings of.
     */
    public void loadGameCategories() {
        // Same threading and subscription handling as the shop header load.
        addSubscription(model.getGameCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onCategoryLoaded(result);
                    }
                }));
    }

    /**
     * Loads the trade types of a game.
     */
    public void loadTradeTypes(String gameCateId) {
        // gameCateId is handed to the model as is; each call starts its own request, so a quick
        // change of game can leave an older answer arriving after a newer one.
        addSubscription(model.getTradeTypes(gameCateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onTradeTypesLoaded(result);
                    }
                }));
    }

    /**
     * Loads the filter attributes of a game.
     */
    public void loadAttributes(Map<String, Object> params) {
        // params is passed through unchanged to the model's attribute request.
        addSubscription(model.getAttributes(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onAttributesLoaded(result);
                    }
                }));
    }

    /**
     * Loads a page of the shop's listings.
     */
    public void loadHotProducts(JsonObject params) {
        // Each page request is independent, so paging order on screen follows the order the
        // answers arrive in.
        addSubscription(model.getHotProducts(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onHotProductsLoaded(result);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before these references are cleared, and subscribers already
        // created keep the Application they were given.
        super.onDestroy();
        this.dataManager = null;
        this.application = null;
        this.appConfig = null;
        this.appExitHandler = null;
    }
}
