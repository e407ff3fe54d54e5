/*
 * Sits between the child account screen and its model. Each of the four public methods takes a
 * JsonObject body and subscribes to the matching model Observable, with the network work on the io
 * scheduler and delivery on the Android main thread. It passes the answer to one view callback and
 * registers the subscriber with addSubscription. The presenter keeps no state between calls, so it
 * enforces no order among loading companies, products, the detail and the save.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Loads what a child account may use and one child account, and saves it.
 */
@ActivityScope
public class AddChildrenAccountPresenter extends BasePresenter2<AddChildrenAccountContract.Model, AddChildrenAccountContract.View> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public AddChildrenAccountPresenter(AddChildrenAccountContract.Model model, AddChildrenAccountContract.View view, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    /**
     * Loads the account's companies.
     */
    public void requestCompanyList(JsonObject params) {
        // subscribeOn puts the request on an io thread, and observeOn brings the answer back to
        // the main thread so the view callback can update widgets. subscribeWith returns the
        // LoadingSubscriber itself, which addSubscription then holds.
        addSubscription(model.getCompanyList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onCompanyListResult(result);
                    }
                }));
    }

    /**
     * Loads the products.
     */
    public void requestProductList(JsonObject params) {
        // Same pipeline as requestCompanyList; only the model call and the view callback differ,
        // and the same holds for the two methods below.
        addSubscription(model.getProductList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onProductListResult(result);
                    }
                }));
    }

    /**
     * Loads one child account.
     */
    public void requestAccountDetail(JsonObject params) {
        addSubscription(model.getAccountDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onAccountDetailResult(result);
                    }
                }));
    }

    /**
     * Saves a new or changed child account.
     */
    public void saveChildrenAccount(JsonObject params) {
        // The presenter does not look into params; the body reaches the model unchanged and the
        // server's answer goes to onSaveAccountResult.
        addSubscription(model.saveChildrenAccount(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onSaveAccountResult(result);
                    }
                }));
    }

    /**
     * Clears the injected references after the base teardown; a request method called after this
     * would hand a null Application to LoadingSubscriber.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.dataManager = null;
        this.application = null;
        this.appConfig = null;
        this.appExitHandler = null;
    }
}
