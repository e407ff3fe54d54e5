/*
 * Sends four payment-related requests from the view to the model and delivers each result back to
 * the view. Each public request method builds an Rx pipeline through one of the fetch methods,
 * which subscribes on the io scheduler, observes on the main thread and returns the subscriber so
 * it can be passed to addSubscription. Success goes to a view callback specific to the request,
 * failure and error hide the loading indicator, and a missing network shows a toast. The injected
 * collaborators are dropped in onDestroy.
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
 * des  ui服务和数据层交互的中间层
 */
@ActivityScope
public class SellPresenter3 extends BasePresenter2<StandardProductPayContract.Model, StandardProductPayContract.View> {

    /**
     * Held only for the presenter's lifetime; onDestroy sets all four fields to null.
     */
    public DataManager dataManager;
    public AppConfig3 settingsManager;
    public AppExitHandler resourceManager;
    public Application application;

    @Inject
    public SellPresenter3(StandardProductPayContract.Model mModel, StandardProductPayContract.View view, DataManager dataManager, Application application,
                    AppConfig3 settingsManager,AppExitHandler resourceManager) {
        super(mModel, view);
        this.dataManager = dataManager;
        this.application = application;
        this.settingsManager = settingsManager;
        this.resourceManager = resourceManager;

    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, while the collaborators are still set, and only then are
        // the references released.
        super.onDestroy();
        dataManager = null;
        resourceManager = null;
        settingsManager = null;
        application = null;
    }

    /**
     * Fetches the server time and returns the subscriber itself, so getServerTime can hand it to
     * addSubscription. doFinally is empty here, so only a failure or an error hides the loading
     * indicator.
     */
    public final DisposableObserver<BaseResultData> fetchOrders(JsonObject param){
        // The request is subscribed on the io scheduler and observed on the main thread, so every
        // do* callback below may touch view directly. Moving observeOn would put the view calls
        // on a background thread.
        return model.getServerTime(param)
                .subscribeOn( Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
            @Override
            public void onComplete() {
                // Adds nothing beyond the base completion handling.
                super.onComplete();;
            }

            @Override
            public void doSuccess(BaseResultData result ) {
                // The server time result is handed to the view unchanged.
                view.onServerTimeLoaded(result);
            }

            @Override
            public void doFailure(BaseResultData result) {
                // Hides the loading indicator on failure; the failed result itself is not passed
                // to the view.
                view.hideLoading();
            }

            @Override
            public void doNoNet() {
                // Only shows a toast built from the application's string resource; this override
                // does not touch the loading indicator.
                ToastUtils3.show(application.getString(R.string.str_no_network));
            }

            // Left empty, so this request does nothing at the finally stage.
            @Override
            public void doFinally() {

            }

            @Override
            public void doError(Throwable e) {
                // After hiding the indicator the throwable is dropped; nothing else reports it.
                view.hideLoading();
            }
        });
    }

    /**
     * Loads the balance needed to create an order and passes it to onBalanceLoaded; unlike
     * fetchOrders, doFinally here also hides the loading indicator, besides doFailure and doError.
     */
    public final DisposableObserver<BaseResultData> fetchRecords(JsonObject param){
        return model.getBalanceForCreateOrder(param)
                .subscribeOn( Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();;
                    }

                    @Override
                    public void doSuccess(BaseResultData result ) {
                        // The balance result is handed to the view unchanged.
                        view.onBalanceLoaded(result);
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        // Reads the string through application, so application must still be set
                        // when this callback runs.
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Uses the same pipeline and callbacks as fetchRecords, delivering the result to onPasswordChecked.
     */
    public final DisposableObserver<BaseResultData> fetchCoupons(JsonObject param){
        return model.checkPayPassword(param)
                .subscribeOn( Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();;
                    }

                    @Override
                    public void doSuccess(BaseResultData result ) {
                        // Passes the password check result to the view unchanged.
                        view.onPasswordChecked(result);
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }
                });
    }




    /**
     * Uses the same pipeline and callbacks as fetchRecords, delivering the result to
     * onPayResult.
     */
    public final DisposableObserver<BaseResultData> fetchStatements(JsonObject param){
        return model.payOrder(param)
                .subscribeOn( Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();;
                    }

                    @Override
                    public void doSuccess(BaseResultData result ) {
                        // Passes the pay result to the view unchanged.
                        view.onPayResult(result);
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Each public method pairs one model call with its fetch method: getServerTime uses
     * fetchOrders, getBalanceForCreateOrder uses fetchRecords, checkPayPassword uses fetchCoupons
     * and payOrder uses fetchStatements; the observer each returns goes to addSubscription.
     */
    public void getServerTime(JsonObject param) {
        addSubscription(fetchOrders(param));
    }
    public void getBalanceForCreateOrder(JsonObject param) {
        addSubscription(fetchRecords(param));
    }

    public void checkPayPassword(JsonObject param) {
        addSubscription(fetchCoupons(param));
    }
    public void payOrder(JsonObject param) {
        addSubscription(fetchStatements(param));
    }

}
