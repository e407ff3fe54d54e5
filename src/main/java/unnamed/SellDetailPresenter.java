/*
 * Loads one detail record by id: loadDetail builds a subscription to model.loadDetail that runs on
 * the io scheduler, reports on the Android main thread, and is registered through addSubscription.
 * Success passes the BaseResultData to view.onDetailLoaded, the no-network case shows a toast, and
 * the other outcomes hide the loading indicator. onDestroy drops the injected references after the
 * base teardown.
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

/**
 * Created by Dagger within ActivityScope; model and view go to BasePresenter2 and are read here
 * through its model and view members.
 */
@ActivityScope
public class SellDetailPresenter extends BasePresenter2<SellDetailContract.Model, SellDetailContract.View> {
    public DataManager repository;
    /**
     * application is passed to the subscriber and used to look up the no-network message.
     */
    public Application application;

    public AppConfig3 settings;
    public AppExitHandler cache;

    @Inject
    public SellDetailPresenter(SellDetailContract.Model model, SellDetailContract.View view, DataManager repository, Application application, AppConfig3 settings, AppExitHandler cache) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.settings = settings;
        this.cache = cache;
    }

    /**
     * Declared as DisposableObserver although the subscriber is an RrsBaseDisposeSubscriber. hideLoading
     * is called from doFailure, doError and doFinally, so the view must tolerate repeated calls.
     * Success leaves hiding to doFinally.
     */
    public final DisposableObserver<BaseResultData> buildDetailObserver(String id) {
        return model.loadDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onDetailLoaded(data);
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
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    // The toast text comes from a string resource; this path does not call
                    // hideLoading itself.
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
     * Base teardown runs first, then the four injected references are nulled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.repository = null;
        this.cache = null;
        this.settings = null;
        this.application = null;
    }

    /**
     * The request starts inside buildDetailObserver, since subscribeWith subscribes immediately;
     * addSubscription receives a subscriber that is already running.
     */
    public void loadDetail(String id) {
        addSubscription(buildDetailObserver(id));
    }
}
