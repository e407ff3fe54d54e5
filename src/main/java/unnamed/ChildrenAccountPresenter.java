/*
 * Drives the child accounts screen: each public method subscribes to the matching
 * ChildrenAccountModel request on the IO scheduler, moves the answer to the main thread and, on
 * success, passes it to one view callback. Every subscription goes to addSubscription in
 * BasePresenter2. Each request builds its own LoadingSubscriber from the presenter's application
 * and view.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Loads the child accounts and resets or deletes one.
 */
@ActivityScope
public class ChildrenAccountPresenter extends BasePresenter2<CategoryContracts.Model, CategoryContracts.View> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public ChildrenAccountPresenter(CategoryContracts.Model model, CategoryContracts.View view, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    /**
     * Loads the account's child accounts.
     */
    public void getChildrenAccountList(JsonObject params) {
        // subscribeOn keeps the request off the main thread; observeOn brings doSuccess back to it
        // so the view can be updated.
        addSubscription(model.getChildrenAccountList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onAccountListResult(result);
                    }
                }));
    }

    /**
     * Gives a child account a new password.
     */
    public void resetPassword(JsonObject params) {
        addSubscription(model.resetPassword(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onResetPasswordResult(result);
                    }
                }));
    }

    /**
     * Deletes a child account.
     */
    public void deleteAccount(JsonObject params) {
        addSubscription(model.deleteAccount(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onDeleteAccountResult(result);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // After this, application is null, so a request made later would give LoadingSubscriber a
        // null application.
        super.onDestroy();
        this.dataManager = null;
        this.application = null;
        this.appConfig = null;
        this.appExitHandler = null;
    }
}
