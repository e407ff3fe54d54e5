/*
 * Presenter that sends four requests through its model and routes each success to a different view
 * method. The member info list goes to showListResult, user info to showSaveResult, the detail
 * with parameters to showDeleteResult and the plain detail to showUpdateResult. Each method ending
 * in Observable subscribes at once through subscribeWith and returns the subscriber, and the
 * matching request method registers it. In all four subscribers the error and failure callbacks
 * hide loading; only the two detail subscribers also hide it in doFinally.
 */
package unnamed;

import android.app.Application;

import com.account.sell.R;
import com.account.sell.base.RrsBaseDisposeSubscriber;
import com.account.sell.bean.BaseResultData;


import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

/**
 * All four requests subscribe on Schedulers.io() and deliver on the main thread. The returned
 * subscriber is registered through addSubscription, which ties each request to this presenter's
 * lifetime.
 */
@ActivityScope
public class AuctionPresenter2 extends BasePresenter2<SellContract2.SellListPresenter, SellContract2.SellListView>  {

    public DataManager repository;

    /**
     * Passed to every subscriber's constructor and used to look up the no-network message string.
     */
    public Application application;

    public AppConfig3 userStore;

    public AppExitHandler productStore;

    @Inject
    public AuctionPresenter2(SellContract2.SellListPresenter model, SellContract2.SellListView view, DataManager repository, Application application, AppConfig3 userStore, AppExitHandler productStore) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.userStore = userStore;
        this.productStore = productStore;
    }

    /**
     * Runs the base teardown first, then releases the four injected collaborators.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.repository = null;
        this.productStore = null;
        this.userStore = null;
        this.application = null;
    }

    /**
     * Requests the list described by userParamMap.
     */
    public final DisposableObserver<BaseResultData> memberInfoObservable(Map<String,Object> userParamMap) {
        return model.fetchSellListByParams(userParamMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    // The thrown error is not shown or logged here; only loading is hidden.
                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                    // Hides loading but shows nothing from the result object it receives.
                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        view.hideLoading();
                    }

                    // Left empty, so nothing in this subscriber hides loading on success; only
                    // doError and doFailure do.
                    @Override
                    public void doFinally() {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    // With no network, this only shows a toast. It does not call hideLoading in
                    // this callback.
                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    // The view receives the raw BaseResultData, and parsing is left to it.
                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.showListResult(baseResultData);
                    }
                });
    }

    /**
     * Takes no parameters. Success goes to showSaveResult, and as in memberInfoObservable the
     * success path leaves loading visible.
     */
    public final DisposableObserver<BaseResultData> userInfoObservable() {
        return model.fetchSellInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.showSaveResult(baseResultData);
                    }
                });
    }

    /**
     * Fetches the detail for itemId with extra parameters; success goes to showDeleteResult.
     */
    public final DisposableObserver<BaseResultData> detailWithParamsObservable(String itemId, Map<String, Object> requestParamMap) {
        return model.fetchSellDetailByParams(itemId, requestParamMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        view.hideLoading();
                    }

                    // Also hides loading here, so loading is cleared on whatever paths the base
                    // class finishes through doFinally, not only on error and failure.
                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.showDeleteResult(baseResultData);
                    }
                });
    }

    /**
     * Fetches the detail for strId alone. Success goes to showUpdateResult, and loading is hidden
     * in doFinally as in detailWithParamsObservable.
     */
    public final DisposableObserver<BaseResultData> detailObservable(String strId) {
        return model.fetchSellDetail(strId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doError(Throwable t) {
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
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.showUpdateResult(baseResultData);
                    }
                });
    }

    /**
     * Each public request method builds a fresh subscriber, which starts its request immediately,
     * and hands it to addSubscription. requestDetail pairs with detailObservable,
     * requestDetailWithParams with detailWithParamsObservable, requestUserInfo with
     * userInfoObservable and requestMemberInfo with memberInfoObservable.
     */
    public void requestDetail(String strId) {
        addSubscription(detailObservable(strId));
    }

    public void requestDetailWithParams(String strId, Map<String, Object> cMap) {
        addSubscription(detailWithParamsObservable(strId, cMap));
    }

    public void requestUserInfo() {
        addSubscription(userInfoObservable());
    }

    public void requestMemberInfo(Map<String, Object> cMap) {
        addSubscription(memberInfoObservable(cMap));
    }
}
