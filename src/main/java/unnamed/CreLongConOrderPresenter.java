/*
 * Bridges the long contract order screen and its model. Each public method sends one model request
 * on the io scheduler, delivers on the Android main thread, and hands a successful result to one
 * numbered callback of the view. Order details go to showResult1, the created order to
 * showResult5, the balance check to showResult3, the payment to showResult4, and the order state
 * to showResult2, which the screen polls after paying. Every subscription goes through
 * addSubscription, and onDestroy drops the injected references.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Sends the long contract order screen's requests; each answer goes to its showResult callback.
 */
@ActivityScope
public class CreLongConOrderPresenter extends BasePresenter2<CreLongConOrderContract.Model, CreLongConOrderContract.RequestView> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public CreLongConOrderPresenter(CreLongConOrderContract.Model model, CreLongConOrderContract.RequestView view, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    /**
     * Loads the product, its prices and the balance.
     */
    public void requestOrderDetail(JsonObject params) {
        // Work runs on io, and results come back to the main thread because doSuccess touches the
        // view.
        addSubscription(model.getOrderDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.showResult1(result);
                    }
                }));
    }

    /**
     * Loads the order's state.
     */
    public void requestOrderInfo(JsonObject params) {
        // Each call is a fresh request, so polling means calling this again; earlier subscriptions
        // are not cancelled here.
        addSubscription(model.getOrderInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.showResult2(result);
                    }
                }));
    }

    /**
     * Checks the balance for the orders and gives the ways to pay.
     */
    public void requestSapBalance(JsonObject params) {
        addSubscription(model.getSapBalance(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.showResult3(result);
                    }
                }));
    }

    /**
     * Pays the orders from the balance with the pay password.
     */
    public void pay(JsonObject params) {
        addSubscription(model.pay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        // Following the contract, the order state after payment is then read
                        // through requestOrderInfo, which answers on showResult2.
                        view.showResult4(result);
                    }
                }));
    }

    /**
     * Creates the order under the long contract.
     */
    public void createOrder(JsonObject params) {
        addSubscription(model.createOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.showResult5(result);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Base teardown runs before the fields are nulled. A request created after this would hand
        // LoadingSubscriber a null Application.
        super.onDestroy();
        this.dataManager = null;
        this.application = null;
        this.appConfig = null;
        this.appExitHandler = null;
    }
}
