/*
 * Presenter of the broken-order screen that runs two model requests and routes each success to its
 * own view callback. Both requests run on the io scheduler and deliver on the main thread through
 * a LoadingSubscriber built with the Application and the view. The disposables go to
 * addSubscription in the base presenter.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Loads the pages of broken deposit orders and the companies to filter them by.
 */
@ActivityScope
public class ViolatePresenter extends BasePresenter2<ApiContracts.BaseResultApi, ApiContracts.BaseResultListener> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public ViolatePresenter(ApiContracts.BaseResultApi model, ApiContracts.BaseResultListener view, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        // The base presenter keeps model and view; the methods below read them as model and view.
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    /**
     * Loads one page of broken deposit orders.
     */
    public void loadViolateList(JsonObject params) {
        // The page, filter and company values all come in params; this method adds nothing.
        addSubscription(model.fetchBaseResult(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        // Runs on the main thread because of observeOn; the view tells this answer
                        // apart by the callback name.
                        view.onResultReceived(result);
                    }
                }));
    }

    /**
     * Loads the account's companies.
     */
    public void loadCompanyList(JsonObject params) {
        // The companies request, sent through submitBaseResult.
        addSubscription(model.submitBaseResult(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        // A separate callback from the order list, so the two answers never share
                        // a handler even if they arrive out of order.
                        view.onResultUpdated(result);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the held references are dropped; a load started after this
        // passes a null Application to the subscriber.
        super.onDestroy();
        this.dataManager = null;
        this.application = null;
        this.appConfig = null;
        this.appExitHandler = null;
    }
}
