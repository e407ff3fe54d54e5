/*
 * Presenter for a sell screen that sends three backend requests through the model, each with the
 * same pipeline. The call is subscribed on the io scheduler, results are delivered on the Android
 * main thread, and an RrsBaseDisposeSubscriber subclass maps its outcome callbacks onto the view.
 * submit, query and fetch each build that subscriber and pass it to the base class through
 * addSubscription. Success forwards the result to a distinct view method, while error, failure and
 * finally hide the loading dialog, except that query leaves finally empty. No-network shows a
 * toast, and every view access goes through static accessors that return the same view field.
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
public class SellPresenter5 extends BasePresenter2<CollectionContract.Model, CollectionContract.SellView> {
    public DataManager repository;
    public Application application;
    /**
     * The field named dataManager holds the AppConfig3, and config holds the AppExitHandler,
     * exactly as the constructor assigns them.
     */
    public AppConfig3 dataManager;
    public AppExitHandler config;

    @Inject
    public SellPresenter5(CollectionContract.Model model, CollectionContract.SellView rootView, DataManager repoMgr, Application app, AppConfig3 dataMgr, AppExitHandler cfgProvider) {
        // Model and root view go to the base presenter, which the methods below use as model and
        // view.
        super(model, rootView);
        this.repository = repoMgr;
        this.application = app;
        this.dataManager = dataMgr;
        this.config = cfgProvider;
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected references are released; application is among
        // them, and it feeds both the subscribers and the no-network toast.
        super.onDestroy();
        this.repository = null;
        this.config = null;
        this.dataManager = null;
        this.application = null;

    }

    public final DisposableObserver<BaseResultData> submitObservable(JsonObject obj) {
        // saveLadingOrder builds the request from obj; observeOn delivers the subscriber's
        // notifications on the main thread where the view is touched, and subscribeWith returns
        // that same subscriber as the Disposable.
        DisposableObserver<BaseResultData> observable = model.saveLadingOrder(obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doError(Throwable e) {
                        ((CollectionContract.SellView) getSubmitErrorView(SellPresenter5.this)).hideLoading();//隐藏Dialog
                    }

                    @Override
                    public void doFailure(BaseResultData resultdata) {
                        ((CollectionContract.SellView) getSubmitFailureView(SellPresenter5.this)).hideLoading();//隐藏Dialog
                    }

                    // This callback does not hide the dialog; in this subscriber doFinally,
                    // doError and doFailure do that.
                    @Override
                    public void doSuccess(BaseResultData resultdata) {
                        ((CollectionContract.SellView) getSubmitSuccessView(SellPresenter5.this)).onPickupOrderCreated(resultdata);
                    }

                    @Override
                    public void doFinally() {
                        ((CollectionContract.SellView) getSubmitFinishView(SellPresenter5.this)).hideLoading();//隐藏Dialog
                    }

                    @Override
                    public void doNoNet() {
                        // The text comes from the app string resource str_no_network, read through
                        // the presenter's application reference.
                        ToastUtils3.show(getApplication(SellPresenter5.this).getString(R.string.str_no_network));//提示网络不可用
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });

        return observable;
    }

    public final DisposableObserver<BaseResultData> queryObservable(JsonObject obj) {
        // Same pipeline as submitObservable but against getSelectCompanyForWeb, with the success
        // result passed to onCompaniesLoaded.
        DisposableObserver<BaseResultData> observable = model.getSelectCompanyForWeb(obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doError(Throwable e) {
                        ((CollectionContract.SellView) getQueryErrorView(SellPresenter5.this)).hideLoading();//隐藏Dialog
                    }

                    @Override
                    public void doFailure(BaseResultData resultdata) {
                        ((CollectionContract.SellView) getQueryFailureView(SellPresenter5.this)).hideLoading();//隐藏Dialog
                    }

                    @Override
                    public void doSuccess(BaseResultData resultdata) {
                        ((CollectionContract.SellView) getQuerySuccessView(SellPresenter5.this)).onCompaniesLoaded(resultdata);
                    }

                    // Unlike submit and fetch, nothing is hidden here. On success this presenter
                    // leaves the progress dialog to onCompaniesLoaded.
                    @Override
                    public void doFinally() {
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(getApplication(SellPresenter5.this).getString(R.string.str_no_network));//提示网络不可用
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });

        return observable;
    }

    public final DisposableObserver<BaseResultData> fetchObservable(JsonObject obj) {
        // Same pipeline against getDepositQtyListWeb; the handlers mirror submitObservable, with
        // success going to onDepositListLoaded.
        DisposableObserver<BaseResultData> observable = model.getDepositQtyListWeb(obj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doError(Throwable e) {
                        ((CollectionContract.SellView) getFetchErrorView(SellPresenter5.this)).hideLoading();//隐藏Dialog
                    }

                    @Override
                    public void doFailure(BaseResultData resultdata) {
                        ((CollectionContract.SellView) getFetchFailureView(SellPresenter5.this)).hideLoading();//隐藏Dialog
                    }

                    @Override
                    public void doSuccess(BaseResultData resultdata) {
                        ((CollectionContract.SellView) getFetchSuccessView(SellPresenter5.this)).onDepositListLoaded(resultdata);
                    }

                    @Override
                    public void doFinally() {
                        ((CollectionContract.SellView) getFetchFinishView(SellPresenter5.this)).hideLoading();//隐藏Dialog
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(getApplication(SellPresenter5.this).getString(R.string.str_no_network));//提示网络不可用
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });

        return observable;
    }

    /**
     * Static accessors let the anonymous subscribers read presenter fields by passing
     * SellPresenter5.this.
     */
    public static Application getApplication(SellPresenter5 presenter) {
        return presenter.application;
    }

    /**
     * Each view getter returns the same view field; they differ only in which callback calls them.
     */
    public static IView getSubmitSuccessView(SellPresenter5 presenter) {
        return presenter.view;
    }

    public static IView getFetchErrorView(SellPresenter5 presenter) {
        return presenter.view;
    }

    public static IView getFetchFinishView(SellPresenter5 presenter) {
        return presenter.view;
    }

    public static IView getSubmitFailureView(SellPresenter5 presenter) {
        return presenter.view;
    }

    public static IView getSubmitErrorView(SellPresenter5 presenter) {
        return presenter.view;
    }

    public static IView getSubmitFinishView(SellPresenter5 presenter) {
        return presenter.view;
    }

    public static IView getQuerySuccessView(SellPresenter5 presenter) {
        return presenter.view;
    }

    public static IView getQueryFailureView(SellPresenter5 presenter) {
        return presenter.view;
    }

    public static IView getQueryErrorView(SellPresenter5 presenter) {
        return presenter.view;
    }

    public static IView getFetchSuccessView(SellPresenter5 presenter) {
        return presenter.view;
    }

    public static IView getFetchFailureView(SellPresenter5 presenter) {
        return presenter.view;
    }

    /**
     * Subscribing happens inside submitObservable, so the request starts here, and the returned
     * subscriber is then registered through addSubscription.
     */
    public void submit(JsonObject obj) {
        addSubscription(submitObservable(obj));
    }

    /**
     * Same as submit, for the company query.
     */
    public void query(JsonObject obj) {
        addSubscription(queryObservable(obj));
    }

    /**
     * Same as submit, for the deposit list.
     */
    public void fetch(JsonObject obj) {
        addSubscription(fetchObservable(obj));
    }

}
