/*
 * Runs five model requests and routes their results to the view. Each public method builds a
 * DisposableObserver with one of the *Observable helpers and passes it to addSubscription. Each
 * helper subscribes to the model call on the io scheduler, observes on the Android main thread,
 * and maps the RrsBaseDisposeSubscriber callbacks to view calls and a no-network toast. onDestroy
 * drops the held references after the base class has cleaned up.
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

@ActivityScope
public class MyBillsPresenter extends BasePresenter2<ModuleContract.ModuleResult, ModuleContract.ModuleView> {
    public DataManager sessionManager;
    public AppExitHandler settings;
    public AppConfig3 userStore;
    /**
     * Passed to each RrsBaseDisposeSubscriber and read again by doNoNet for the no-network string.
     */
    public Application application;

    @Inject
    public MyBillsPresenter(ModuleContract.ModuleResult model, ModuleContract.ModuleView view, DataManager sessionManager, Application application, AppConfig3 userStore, AppExitHandler settings) {
        super(model, view);
        this.sessionManager = sessionManager;
        this.application = application;
        this.userStore = userStore;
        this.settings = settings;
    }

    /**
     * Public method and helper names differ: getSelectCompany uses billsObservable, getPagingNews
     * uses statusObservable, getNewsDetail uses summaryObservable and checkCanBuy uses
     * recordObservable.
     */
    public void getSelectCompany(JsonObject json) {
        // subscribeWith returns the observer it was given, so the request is already running when
        // addSubscription receives it.
        addSubscription(billsObservable(json));
    }

    public void getProductDetail(JsonObject json) {
        addSubscription(detailObservable(json));
    }

    public void getPagingNews(JsonObject json) {
        addSubscription(statusObservable(json));
    }

    public void getNewsDetail(JsonObject json) {
        addSubscription(summaryObservable(json));
    }

    public void checkCanBuy(JsonObject json) {
        addSubscription(recordObservable(json));
    }

    public final DisposableObserver<BaseResultData> billsObservable(JsonObject json) {
        // The request runs on the io scheduler and callbacks arrive on the main thread, which lets
        // them call the view directly.
        return model.getSelectCompany(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    // Shows a toast from the str_no_network resource; this callback does not call
                    // hideLoading.
                    @Override
                    public void doNoNet() {
                        // application is read from the presenter's field when the callback runs,
                        // not captured at subscribe time.
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doError(Throwable e) {
                        // hideLoading is called from error, failure and finally here, so it can
                        // run twice for one request. The view has to accept repeated calls.
                        view.hideLoading();
                    }

                    @Override
                    public void doSuccess(BaseResultData response) {
                        // The BaseResultData goes to the view unchanged; this callback does not
                        // call hideLoading.
                        view.onSelectCompany(response);
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Same callback layout as billsObservable, with the result routed to onDetailLoaded.
     */
    public final DisposableObserver<BaseResultData> detailObservable(JsonObject json) {
        return model.getProductDetail(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void doSuccess(BaseResultData response) {
                        view.onDetailLoaded(response);
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Unlike the bills and detail helpers, doError and doFinally here make no view call.
     */
    public final DisposableObserver<BaseResultData> statusObservable(JsonObject json) {
        return model.getPagingNews(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    // An error ends this request without any view call.
                    @Override
                    public void doError(Throwable e) {
                    }

                    @Override
                    public void doSuccess(BaseResultData response) {
                        // Each page result goes to onPagingNews as received.
                        view.onPagingNews(response);
                    }

                    // The only callback in this chain that calls hideLoading.
                    @Override
                    public void doFailure(BaseResultData result) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                    }
                });
    }

    /**
     * Same layout as statusObservable: only doFailure calls hideLoading, and the result goes to
     * onNewsDetail.
     */
    public final DisposableObserver<BaseResultData> summaryObservable(JsonObject json) {
        return model.getNewsDetail(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doError(Throwable e) {
                    }

                    @Override
                    public void doSuccess(BaseResultData response) {
                        view.onNewsDetail(response);
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                    }
                });
    }

    /**
     * Follows billsObservable's layout: error, failure and finally each call hideLoading.
     */
    public final DisposableObserver<BaseResultData> recordObservable(JsonObject json) {
        return model.checkCanBuy(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void doSuccess(BaseResultData response) {
                        // The result goes to onCanBuyResult as received; reading its contents is
                        // left to the view.
                        view.onCanBuyResult(response);
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base class cleans up first; then the four references are dropped, so the presenter
        // no longer holds the Application or the other injected objects.
        super.onDestroy();
        this.sessionManager = null;
        this.settings = null;
        this.userStore = null;
        this.application = null;
    }
}
