/*
 * Runs the four bill requests of an order's bills screen. Each method passes its params to the
 * matching model call, subscribes on the io scheduler, observes on the main thread and registers
 * the subscription with addSubscription. Each request sends its success to its own view callback.
 * The shared ResultSubscriber dismisses the loading dialog on failure, error and finally, and
 * shows a toast when there is no network. It reads application and view from this presenter, so no
 * request may start after onDestroy.
 */
package unnamed;

import android.app.Application;

import com.account.sell.R;
import com.account.sell.base.RrsBaseDisposeSubscriber;
import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Presenter of the bills of an order: the paged list, and voiding, uploading and tracking a bill.
 */
@ActivityScope
public class BillsListPresenter extends BasePresenter2<BillsListContract.Model, BillsListContract.BillsListView> {
    /**
     * Only application is read here, by ResultSubscriber; the other three are just kept and
     * dropped in onDestroy.
     */
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public BillsListPresenter(BillsListContract.Model model, BillsListContract.BillsListView view, DataManager dataManager, Application application,
            AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    public void getBillsList(JsonObject params) {
        addSubscription(model.getBillsList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultSubscriber() {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onListResult(data);
                    }
                }));
    }

    /**
     * A successful void is reported through onDeleteResult.
     */
    public void voidBill(JsonObject params) {
        addSubscription(model.voidBill(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultSubscriber() {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onDeleteResult(data);
                    }
                }));
    }

    /**
     * A successful upload is reported through onUpdateResult.
     */
    public void uploadBill(JsonObject params) {
        addSubscription(model.uploadBill(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultSubscriber() {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onUpdateResult(data);
                    }
                }));
    }

    /**
     * The bill's track is reported through onTrackResult; nothing here checks what the result
     * holds.
     */
    public void getBillTrack(JsonObject params) {
        addSubscription(model.getBillTrack(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultSubscriber() {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onTrackResult(data);
                    }
                }));
    }

    /**
     * Calls the base onDestroy first, then drops the injected objects; a ResultSubscriber built
     * afterwards would pass a null application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.dataManager = null;
        this.application = null;
        this.appConfig = null;
        this.appExitHandler = null;
    }

    /**
     * Ends the loading state however the request ends; each request gives its own success step.
     */
    public abstract class ResultSubscriber extends RrsBaseDisposeSubscriber<BaseResultData> {
        public ResultSubscriber() {
            super(application);
        }

        @Override
        public void doNoNet() {
            ToastUtils3.show(application.getString(R.string.str_no_network));
        }

        @Override
        public void doFailure(BaseResultData data) {
            // Failures and errors only hide the dialog; this class shows no message for them.
            view.dismissLoadingDialog();
        }

        @Override
        public void doError(Throwable e) {
            view.dismissLoadingDialog();
        }

        @Override
        public void doFinally() {
            view.dismissLoadingDialog();
        }
    }
}
