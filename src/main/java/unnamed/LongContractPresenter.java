/*
 * Drives the long contracts screen: each public call takes the model's Observable, runs it on the
 * io scheduler, delivers on the Android main thread through a LoadingSubscriber, and forwards a
 * successful BaseResultData to the matching ContractView method. The resulting observer goes to
 * addSubscription, and onDestroy drops the injected helpers after the base class's own teardown.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Loads the pages of long contracts and the products of one contract.
 */
@ActivityScope
public class LongContractPresenter extends BasePresenter2<SellContract4.Model, SellContract4.ContractView> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public LongContractPresenter(SellContract4.Model model, SellContract4.ContractView view, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    /**
     * Loads one page of the account's long contracts.
     */
    public void getLongContractList(JsonObject params) {
        // The params are passed through untouched; only doSuccess is overridden, so any other
        // outcome is left to LoadingSubscriber.
        addSubscription(model.getLongContractList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        // Delivery is on the main thread because of observeOn above, so the view
                        // may update widgets here.
                        view.onContractListResult(result);
                    }
                }));
    }

    /**
     * Loads the products one contract can be ordered with.
     */
    public void getCompanyList(JsonObject params) {
        addSubscription(model.getCompanyList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        // Same pipeline as the list call; only the model method and the view
                        // callback differ.
                        view.onCompanyListResult(result);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set to null after super.onDestroy, so nothing in this class should read these fields
        // once it returns.
        this.dataManager = null;
        this.application = null;
        this.appConfig = null;
        this.appExitHandler = null;
    }
}
