/*
 * Connects the account screen's model calls to its view. Each request method takes an observable
 * from the model, runs the subscription on Schedulers.io(), observes on the Android main thread
 * and subscribes at once with an RrsBaseDisposeSubscriber. That subscriber's success hook passes
 * the BaseResultData to one view method, while its error, failure and finally hooks hide the
 * loading indicator. The start* methods call a request method and give its observer to
 * addSubscription. The nested AccountLookupPresenter repeats the pattern for four lookups. Start
 * requests only before onDestroy, because each subscriber is built with the application field and
 * onDestroy sets that field to null.
 */
package unnamed;

import android.app.Application;

import com.account.sell.R;
import com.account.sell.base.RrsBaseDisposeSubscriber;
import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Activity-scoped presenter. The model and view handed to BasePresenter2 are reached below through
 * the inherited model and view fields.
 */
@ActivityScope
public class AccountPresenter2 extends BasePresenter2<AccountContract2.ItemModel, AccountContract2.View> {

    /**
     * Public and non-final so that onDestroy can clear them. Every request method below reads
     * application, both to build its subscriber and to load the no-network string.
     */
    public DataManager userRepository;
    public Application application;
    public AppExitHandler session;
    public AppConfig3 cacheManager;

    /**
     * The javax.inject constructor receives all six arguments. Model and view go to
     * BasePresenter2, and the other four are only stored in the fields above.
     */
    @Inject
    public AccountPresenter2(
            AccountContract2.ItemModel model,
            AccountContract2.View view,
            DataManager userRepository,
            Application application,
            AppConfig3 cacheManager,
            AppExitHandler session
    ) {
        super(model, view);
        this.userRepository = userRepository;
        this.application = application;
        this.cacheManager = cacheManager;
        this.session = session;
    }

    /**
     * Subscribes as soon as it is called: the model call is subscribed on Schedulers.io(), and the
     * callbacks below are delivered on AndroidSchedulers.mainThread(). The return value is whatever subscribeWith returns.
     * Call startFormSubmit to also pass it to addSubscription.
     */
    public final DisposableObserver<BaseResultData> submitForm(JsonObject obj) {
        // subscribeWith hands back the very RrsBaseDisposeSubscriber passed to it, so the caller
        // gets the live observer and can dispose it to keep the result from reaching the view.
        return model.submitForm(obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    // The error, failure and finally hooks only hide the loading indicator and
                    // show no message. RrsBaseDisposeSubscriber decides which of them fire for a
                    // given outcome.
                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    // With no network, a toast is shown whose text comes from
                    // R.string.str_no_network, read through application.
                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    // This is the only hook that forwards data: the BaseResultData reaches
                    // view.showFormResult unchanged.
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showFormResult(data);
                    }

                    // Only calls super, so completion handling is the inherited one.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Same pipeline as submitForm, driven by model.submitAddress(obj), with success going to
     * view.showAddressResult. startAddressUpdate is the entry point that also passes the observer
     * to addSubscription.
     */
    public final DisposableObserver<BaseResultData> submitAddress(JsonObject obj) {
        return model.submitAddress(obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        view.hideLoading();
                    }

                    // doSuccess does not hide loading itself. The indicator is cleared here, at
                    // whatever point RrsBaseDisposeSubscriber invokes doFinally.
                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showAddressResult(data);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Same pipeline for model.submitOrder(obj), with the order result going to
     * view.showOrderResult. startOrderCreate is the matching entry point.
     */
    public final DisposableObserver<BaseResultData> submitOrder(JsonObject obj) {
        return model.submitOrder(obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showOrderResult(data);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Takes a plain String instead of a JsonObject and passes it unchanged to model.submitCode.
     * Success goes to view.showCodeResult.
     */
    public final DisposableObserver<BaseResultData> submitCode(String code) {
        return model.submitCode(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        // showCodeResult receives the whole BaseResultData; nothing is read from
                        // it here.
                        view.showCodeResult(data);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Takes no input; model.loadProfile() supplies the request and success calls view.showProfile.
     * Every call makes a new subscription, so two calls leave two observers running side by side.
     */
    public final DisposableObserver<BaseResultData> loadProfile() {
        return model.loadProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showProfile(data);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Loads one record for id through model.loadDetail and shows it with view.showDetail. id is
     * not checked here, so a null or empty value reaches the model as given.
     */
    public final DisposableObserver<BaseResultData> loadDetail(String id) {
        return model.loadDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showDetail(data);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Requests the entries for category through model.loadList; success calls view.showList.
     */
    public final DisposableObserver<BaseResultData> loadList(String category) {
        return model.loadList(category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        view.hideLoading();
                    }

                    // Clears the indicator on the list path, including after a successful list has
                    // been shown.
                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showList(data);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Sends obj to model.saveSettings; success calls view.showSettingsResult.
     */
    public final DisposableObserver<BaseResultData> saveSettings(JsonObject obj) {
        return model.saveSettings(obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showSettingsResult(data);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Sends obj to model.verifyIdentity; success calls view.showIdentityResult.
     */
    public final DisposableObserver<BaseResultData> verifyIdentity(JsonObject obj) {
        return model.verifyIdentity(obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showIdentityResult(data);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Calls model.deleteItem(id); success calls view.showDeleteResult with the BaseResultData as
     * delivered.
     */
    public final DisposableObserver<BaseResultData> deleteItem(String id) {
        return model.deleteItem(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showDeleteResult(data);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * super.onDestroy runs first, while the fields still hold their values. The four injected
     * references are then cleared, so the destroyed presenter no longer holds the Application or
     * its other collaborators.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.userRepository = null;
        this.session = null;
        this.cacheManager = null;
        this.application = null;
    }

    /**
     * submitForm has already subscribed by the time it returns, so the request is running before
     * addSubscription receives its observer. Each start* method below follows this same two-step
     * form, passing its argument through unchanged.
     */
    public void startFormSubmit(JsonObject obj) {
        addSubscription(submitForm(obj));
    }

    /**
     * Starts submitAddress and registers its observer.
     */
    public void startAddressUpdate(JsonObject obj) {
        addSubscription(submitAddress(obj));
    }

    public void startOrderCreate(JsonObject obj) {
        addSubscription(submitOrder(obj));
    }

    /**
     * code goes unchanged to submitCode before registration.
     */
    public void startCodeRequest(String code) {
        addSubscription(submitCode(code));
    }

    /**
     * Profile load needs no argument; the observer is registered the same way.
     */
    public void startProfileLoad() {
        addSubscription(loadProfile());
    }

    public void startDetailLoad(String id) {
        addSubscription(loadDetail(id));
    }

    /**
     * category is forwarded as given to loadList.
     */
    public void startListLoad(String category) {
        addSubscription(loadList(category));
    }

    public void startSettingsSave(JsonObject obj) {
        addSubscription(saveSettings(obj));
    }

    public void startIdentityCheck(JsonObject obj) {
        addSubscription(verifyIdentity(obj));
    }

    /**
     * Starts deleteItem for id and registers its observer.
     */
    public void startItemDelete(String id) {
        addSubscription(deleteItem(id));
    }

    /**
     * A static nested class, so it holds no AccountPresenter2 instance and is injected on its own
     * with the AccountContract lookup model and view.
     */
    @ActivityScope
    /**
     * Looks accounts up by name, all at once, by code or by id; each answer goes to its own view
     * method.
     */
    public static class AccountLookupPresenter extends BasePresenter2<AccountContract.LookupModel, AccountContract.LookupView> {
        /**
         * The same four collaborators as the outer presenter under other names. application is the
         * one the lookup subscribers read.
         */
        public DataManager dataManager;
        public AppExitHandler appExitHandler;
        public AppConfig3 appConfig;
        public Application application;


        /**
         * model and view go to BasePresenter2; the other four arguments are only stored.
         */
        @Inject
        public AccountLookupPresenter(AccountContract.LookupModel model, AccountContract.LookupView view, DataManager dataManager
                , Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
            super(model, view);
            this.dataManager = dataManager;
            this.application = application;
            this.appConfig = appConfig;
            this.appExitHandler = appExitHandler;
        }
        /**
         * Runs super.onDestroy before clearing the four references, as the outer presenter does.
         */
        @Override
        public void onDestroy() {
            super.onDestroy();
            this.dataManager = null;
            this.appExitHandler = null;
            this.appConfig = null;
            this.application = null;
        }

        /**
         * Looks up by the find string through model.requestByName. It is declared to return
         * RrsBaseDisposeSubscriber while buildAll and buildByCode return DisposableObserver; both
         * forms work because subscribeWith returns the exact subscriber object it was given.
         */
        public final RrsBaseDisposeSubscriber<BaseResultData> buildByName(String find) {
            return model.requestByName(find)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                        // The name lookup result is passed unchanged to view.showByName.
                        @Override
                        public void doSuccess(BaseResultData baseResultData) {
                            view.showByName(baseResultData);
                        }

                        @Override
                        public void doError(Throwable e) {
                            view.hideLoading();
                        }

                        @Override
                        public void doFailure(BaseResultData baseResultData) {
                            view.hideLoading();
                        }

                        @Override
                        public void doFinally() {
                            view.hideLoading();
                        }

                        // Uses ToastUtils3.show where the outer presenter calls
                        // ToastUtils3.showToast; the message is the same str_no_network string.
                        @Override
                        public void doNoNet() {
                            ToastUtils3.show(application.getString(R.string.str_no_network));
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }
                    });
        }

        /**
         * Takes no argument and asks model.requestAll for everything; success calls view.showAll.
         */
        public final DisposableObserver<BaseResultData> buildAll() {
            return model.requestAll()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                        @Override
                        public void doSuccess(BaseResultData baseResultData) {
                            view.showAll(baseResultData);
                        }

                        @Override
                        public void doError(Throwable e) {
                            view.hideLoading();
                        }

                        @Override
                        public void doFailure(BaseResultData baseResultData) {
                            view.hideLoading();
                        }

                        @Override
                        public void doFinally() {
                            view.hideLoading();
                        }

                        @Override
                        public void doNoNet() {
                            ToastUtils3.show(application.getString(R.string.str_no_network));
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }
                    });
        }

        /**
         * Looks up by code through model.requestByCode; success calls view.showByCode.
         */
        public final DisposableObserver<BaseResultData> buildByCode(String code) {
            return model.requestByCode(code)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                        @Override
                        public void doSuccess(BaseResultData baseResultData) {
                            view.showByCode(baseResultData);
                        }

                        @Override
                        public void doError(Throwable e) {
                            view.hideLoading();
                        }

                        @Override
                        public void doFailure(BaseResultData baseResultData) {
                            view.hideLoading();
                        }

                        @Override
                        public void doFinally() {
                            view.hideLoading();
                        }

                        @Override
                        public void doNoNet() {
                            ToastUtils3.show(application.getString(R.string.str_no_network));
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }
                    });
        }

        /**
         * Like buildByName, but keyed by find through model.requestById; success calls
         * view.showById.
         */
        public final RrsBaseDisposeSubscriber<BaseResultData> buildById(String find) {
            return model.requestById(find)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                        @Override
                        public void doSuccess(BaseResultData baseResultData) {
                            view.showById(baseResultData);
                        }

                        @Override
                        public void doError(Throwable e) {
                            view.hideLoading();
                        }

                        @Override
                        public void doFailure(BaseResultData baseResultData) {
                            view.hideLoading();
                        }

                        @Override
                        public void doFinally() {
                            view.hideLoading();
                        }

                        @Override
                        public void doNoNet() {
                            ToastUtils3.show(application.getString(R.string.str_no_network));
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }
                    });
        }

        /**
         * Each entry point builds one request, already subscribed, and passes its observer to
         * addSubscription. The find, code or id value is forwarded unchanged.
         */
        public void loadByName(String find) {
            addSubscription(buildByName(find));
        }

        /**
         * Starts the full lookup and registers its observer.
         */
        public void loadAll() {
            addSubscription(buildAll());
        }

        /**
         * Starts the code lookup and registers its observer.
         */
        public void loadByCode(String code) {
            addSubscription(buildByCode(code));
        }

        /**
         * Starts the id lookup and registers its observer.
         */
        public void loadById(String find) {
            addSubscription(buildById(find));
        }
    }
}
