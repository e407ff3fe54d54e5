/*
 * Loads the user's lading orders. getBills hands its params to the model, runs the request on the
 * io scheduler and passes a success to the view's onBillsLoaded on the main thread. The
 * subscription is registered with addSubscription. The inner ResultSubscriber dismisses the
 * loading state on failure, error and finally, and shows a toast when there is no network.
 * onDestroy drops the injected objects after the base cleanup.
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
 * Presenter of my lading orders (MyBillsActivity).
 */
@ActivityScope
public class BillsPresenter extends BasePresenter2<MyBillsContract.Model, MyBillsContract.MyBillsView> {
    /**
     * Of these only application is read, when a ResultSubscriber is built and when the no-network
     * toast is shown.
     */
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public BillsPresenter(MyBillsContract.Model model, MyBillsContract.MyBillsView view, DataManager dataManager, Application application,
            AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    public void getBills(JsonObject params) {
        addSubscription(model.getBills(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultSubscriber() {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onBillsLoaded(data);
                    }
                }));
    }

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
        /**
         * Built per request from the presenter's current application, which is null once onDestroy
         * has run.
         */
        public ResultSubscriber() {
            super(application);
        }

        @Override
        public void doNoNet() {
            ToastUtils3.show(application.getString(R.string.str_no_network));
        }

        @Override
        public void doFailure(BaseResultData data) {
            view.dismissLoading();
        }

        @Override
        public void doError(Throwable e) {
            view.dismissLoading();
        }

        @Override
        public void doFinally() {
            view.dismissLoading();
        }
    }
}
