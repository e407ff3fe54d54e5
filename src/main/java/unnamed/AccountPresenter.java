/*
 * Runs three model requests (item search by keywords, task by id, single item by id) with RxJava,
 * doing the work on the IO scheduler and delivering results to the view on the Android main
 * thread. Each public load method builds its chain through a matching create...Observable method
 * and hands the returned observer to addSubscription, so the base presenter holds it. All three
 * subscribers handle trouble the same way: error, failure and finally hide the view's loading
 * state, while no network only shows a toast. onDestroy clears the injected collaborators, so
 * loads must be started before destroy.
 */
package unnamed;

import android.app.Application;

import com.account.sell.R;
import com.account.sell.base.RrsBaseDisposeSubscriber;
import com.account.sell.bean.BaseResultData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ActivityScope
public class AccountPresenter extends BasePresenter2<AccountContract.Model, AccountContract.View> {

    /**
     * Injected in the constructor and set to null in onDestroy, together with the other three
     * collaborators.
     */
    public DataManager dataManager;
    public AppExitHandler navigator;
    public AppConfig3 preferences;
    /**
     * Passed to every subscriber and used to read the no-network string, so it must be non-null
     * while a request is in flight.
     */
    public Application application;

    @Inject
    public AccountPresenter(AccountContract.Model model, AccountContract.View view, DataManager dataManager, Application application, AppConfig3 preferences, AppExitHandler navigator) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.preferences = preferences;
        this.navigator = navigator;
    }

    @Override
    public void onDestroy() {
        // The base class runs its own teardown first. The references are cleared afterwards so the
        // presenter no longer keeps the application or the other collaborators reachable.
        super.onDestroy();
        this.dataManager = null;
        this.navigator = null;
        this.preferences = null;
        this.application = null;
    }

    public void loadItems(String keywords) {
        // subscribeWith starts the request before createLoadObservable returns, so this call only
        // passes the running observer to the base presenter's addSubscription.
        addSubscription(createLoadObservable(keywords));
    }

    public final DisposableObserver<BaseResultData> createLoadObservable(String keywords) {
        // subscribeOn moves the model call onto the IO scheduler, and observeOn moves every
        // callback below onto the main thread so the view can touch the UI. subscribeWith returns
        // the subscriber itself, typed as a DisposableObserver.
        return model.requestItems(keywords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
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
                        // Only a toast is shown here; this callback does not hide the loading
                        // state.
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));

                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        // The raw BaseResultData goes to the view unparsed; turning it into a bean
                        // is left to the view.
                        view.onItemsLoaded(baseResultData);

                    }

                    @Override
                    public void onComplete() {
                        // Only delegates to the base subscriber's completion handling.
                        super.onComplete();
                    }
                });

    }

    public void loadTask(String taskId) {
        // Same flow as loadItems, but the chain calls requestTask and a success goes to
        // onTaskLoaded.
        addSubscription(createTaskObservable(taskId));
    }

    public final DisposableObserver<BaseResultData> createTaskObservable(String taskId) {
        return model.requestTask(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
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
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));

                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.onTaskLoaded(baseResultData);

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });

    }

    public void fetchItems(String itemId) {
        // Takes one item id, calls requestItem, and delivers a success to onItemLoaded rather than
        // onItemsLoaded.
        addSubscription(createFetchObservable(itemId));
    }

    public final DisposableObserver<BaseResultData> createFetchObservable(String itemId) {
        return model.requestItem(itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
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
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));

                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.onItemLoaded(baseResultData);

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });

    }
}
