package unnamed;

import android.app.Application;

import com.account.sell.R;
import com.account.sell.base.RrsBaseDisposeSubscriber;
import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

/**
 * des  ui服务和数据层交互的中间层
 */
@ActivityScope
public class SellPresenter3 extends BasePresenter2<SellContract3.Model, SellContract3.View> {

    public DataManager dataManager;
    public AppConfig3 settingsManager;
    public AppExitHandler resourceManager;
    public Application application;

    /**
     * Constructor injected; every collaborator comes from the injector and is kept for the
     * subscribers created by the fetch methods.
     */
    @Inject
    public SellPresenter3(SellContract3.Model mModel, SellContract3.View view, DataManager dataManager, Application application,
                    AppConfig3 settingsManager,AppExitHandler resourceManager) {
        super(mModel, view);
        this.dataManager = dataManager;
        this.application = application;
        this.settingsManager = settingsManager;
        this.resourceManager = resourceManager;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy() so the destroyed presenter no longer holds the
        // Application or the managers. Any callback that runs afterwards and reads these fields
        // sees null.
        dataManager = null;
        resourceManager = null;
        settingsManager = null;
        application = null;
    }

    /**
     * Fetches orders and returns the subscriber itself, so loadOrders can hand it to
     * addSubscription. doFinally is empty here, so only a failure or an error hides the loading
     * indicator.
     */
    public final DisposableObserver<BaseResultData> fetchOrders(JsonObject param){
        // The request is subscribed on the io scheduler and observed on the main thread, so every
        // do* callback below may touch mView directly. Moving observeOn would put the view calls
        // on a background thread.
        return mModel.getOrders(param)
                .subscribeOn( Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
            @Override
            public void onComplete() {
                super.onComplete();;
            }

            @Override
            public void doSuccess(BaseResultData result ) {
                mView.showOrders(result);
            }

            @Override
            public void doFailure(BaseResultData result) {
                mView.hideLoading();
            }

            @Override
            public void doNoNet() {
                // With no network, only a toast is shown; hideLoading is not called on this path.
                ToastUtils3.show(application.getString(R.string.str_no_network));
            }

            @Override
            public void doFinally() {

            }

            @Override
            public void doError(Throwable e) {
                mView.hideLoading();
            }
        });
    }

    /**
     * Uses the same pipeline as fetchOrders. Here hideLoading is called from doFinally as well as
     * from doFailure and doError.
     */
    public final DisposableObserver<BaseResultData> fetchRecords(JsonObject param){
        return mModel.getRecords(param)
                .subscribeOn( Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();;
                    }

                    @Override
                    public void doSuccess(BaseResultData result ) {
                        mView.showRecords(result);
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        mView.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doFinally() {
                        mView.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Uses the same pipeline and callbacks as fetchRecords, delivering the result to showCoupons.
     */
    public final DisposableObserver<BaseResultData> fetchCoupons(JsonObject param){
        return mModel.getCoupons(param)
                .subscribeOn( Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();;
                    }

                    @Override
                    public void doSuccess(BaseResultData result ) {
                        mView.showCoupons(result);
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        mView.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doFinally() {
                        mView.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        mView.hideLoading();
                    }
                });
    }




    /**
     * Uses the same pipeline and callbacks as fetchRecords, delivering the result to
     * showStatements.
     */
    public final DisposableObserver<BaseResultData> fetchStatements(JsonObject param){
        return mModel.getStatements(param)
                .subscribeOn( Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();;
                    }

                    @Override
                    public void doSuccess(BaseResultData result ) {
                        mView.showStatements(result);
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        mView.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doFinally() {
                        mView.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Each load method starts its request at once and registers the returned subscriber with the
     * presenter.
     */
    public void loadOrders(JsonObject param) {
        addSubscription(fetchOrders(param));
    }
    public void loadRecords(JsonObject param) {
        addSubscription(fetchRecords(param));
    }

    public void loadCoupons(JsonObject param) {
        addSubscription(fetchCoupons(param));
    }
    public void loadStatements(JsonObject param) {
        addSubscription(fetchStatements(param));
    }

}
