package unnamed;

import android.app.Application;

import com.account.sell.R;
import com.account.sell.base.RrsBaseDisposeSubscriber;
import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

/**
 * Each load call subscribes immediately and passes the subscriber to addSubscription. Work runs on
 * the io scheduler, and callbacks arrive on the main thread, so view calls happen there.
 */
@l5
public class MyBillsPresenter extends BasePresenter2<ModuleContract.ModuleResult, ModuleContract.ModuleView> {
    public DataManager sessionManager;
    public AppExitHandler settings;
    public AppConfig3 userStore;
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
     * Each call starts another request; calls already running are not cancelled here.
     */
    public void loadBills(JsonObject json) {
        addSubscription(billsObservable(json));
    }

    public void loadDetail(JsonObject json) {
        addSubscription(detailObservable(json));
    }

    public void loadStatus(JsonObject json) {
        addSubscription(statusObservable(json));
    }

    public void loadSummary(JsonObject json) {
        addSubscription(summaryObservable(json));
    }

    public void loadRecord(JsonObject json) {
        addSubscription(recordObservable(json));
    }

    /**
     * subscribeWith returns the subscriber itself, so the returned value is the live subscription
     * rather than a cold stream.
     */
    public final DisposableObserver<BaseResultData> billsObservable(JsonObject json) {
        return model.getBills(json)
                .subscribeOn(RxSchedulers.io())
                .observeOn(MainSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    // Shows only a toast; loading is not dismissed from this callback.
                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    // Only defers to the superclass, so completion handling is unchanged.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doError(Throwable e) {
                        // dismissLoading is called from error, failure and finally here, so it can
                        // run twice for one request. The view has to accept repeated calls.
                        view.dismissLoading();
                    }

                    @Override
                    public void doSuccess(BaseResultData response) {
                        view.showBills(response);
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        view.dismissLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.dismissLoading();
                    }
                });
    }

    public final DisposableObserver<BaseResultData> detailObservable(JsonObject json) {
        return model.getBillDetail(json)
                .subscribeOn(RxSchedulers.io())
                .observeOn(MainSchedulers.mainThread())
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
                        view.dismissLoading();
                    }

                    @Override
                    public void doSuccess(BaseResultData response) {
                        view.showDetail(response);
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        view.dismissLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.dismissLoading();
                    }
                });
    }

    /**
     * Unlike bills, detail and records, this flow dismisses loading only on a failure result.
     * Errors and finally leave the loading state as it is.
     */
    public final DisposableObserver<BaseResultData> statusObservable(JsonObject json) {
        return model.getBillStatus(json)
                .subscribeOn(RxSchedulers.io())
                .observeOn(MainSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    // An error leaves the loading state untouched.
                    @Override
                    public void doError(Throwable e) {
                    }

                    @Override
                    public void doSuccess(BaseResultData response) {
                        view.showStatus(response);
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        view.dismissLoading();
                    }

                    @Override
                    public void doFinally() {
                    }
                });
    }

    /**
     * Same handling as status: loading is dismissed only on a failure result.
     */
    public final DisposableObserver<BaseResultData> summaryObservable(JsonObject json) {
        return model.getBillSummary(json)
                .subscribeOn(RxSchedulers.io())
                .observeOn(MainSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    // An error leaves the loading state untouched.
                    @Override
                    public void doError(Throwable e) {
                    }

                    @Override
                    public void doSuccess(BaseResultData response) {
                        view.showSummary(response);
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        view.dismissLoading();
                    }

                    @Override
                    public void doFinally() {
                    }
                });
    }

    public final DisposableObserver<BaseResultData> recordObservable(JsonObject json) {
        return model.getBillRecords(json)
                .subscribeOn(RxSchedulers.io())
                .observeOn(MainSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    // Error, failure and finally all dismiss loading, so one request may dismiss
                    // twice.
                    @Override
                    public void doError(Throwable e) {
                        view.dismissLoading();
                    }

                    @Override
                    public void doSuccess(BaseResultData response) {
                        view.showRecords(response);
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        view.dismissLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.dismissLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fields are cleared after super.onDestroy(). Nothing may read them after this point.
        this.sessionManager = null;
        this.settings = null;
        this.userStore = null;
        this.application = null;
    }
}
