/*
 * Presenter that sends recharge, withdraw and transfer requests through the model and reports the
 * results to the view. Each request method builds an RxJava chain: the model call runs on the IO
 * scheduler, and callbacks arrive on the Android main thread. Every chain is subscribed with an
 * RrsBaseDisposeSubscriber, and the resulting disposable is registered via addSubscription.
 * onDestroy clears the injected references after the base cleanup.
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
public class SellPresenter9 extends BasePresenter2<RechargeContract.Model, RechargeContract.RechargeView> {
    public DataManager router;
    /**
     * Passed to every RrsBaseDisposeSubscriber and used to resolve the no-network message string.
     */
    public Application application;
    public AppConfig3 preferences;
    public AppExitHandler analytics;

    @Inject
    public SellPresenter9(RechargeContract.Model model, RechargeContract.RechargeView rootView,
                          DataManager router, Application application, AppConfig3 preferences,
                          AppExitHandler analytics) {
        super(model, rootView);
        this.router = router;
        this.application = application;
        this.preferences = preferences;
        this.analytics = analytics;
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs before the fields are nulled, so anything it does still sees them set.
        super.onDestroy();
        router = null;
        analytics = null;
        preferences = null;
        application = null;
    }

    /**
     * subscribeWith subscribes immediately, so calling this starts the request; the returned
     * observer is the handle for disposing it.
     */
    public final DisposableObserver<BaseResultData> requestRecharge(JsonObject object) {
        return model.recharge(object).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doSuccess(BaseResultData bean) {
                            // Success goes to onWebPayResult; loading is hidden only in the
                            // failure, error and finally callbacks.
                            view.onWebPayResult(bean);
                    }

                    @Override
                    public void doFailure(BaseResultData bean) {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        // The no-network case shows only a toast and does not hide loading itself.
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doError(Throwable e) {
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
                });
    }

    public void recharge(JsonObject object) {
        // Public entry point: starts the recharge request and hands its disposable to the base
        // presenter through addSubscription.
        addSubscription(requestRecharge(object));
    }


    /**
     * Same chain shape as requestRecharge, but it calls model.withdraw and reports success through
     * onRechargeResult.
     */
    public final DisposableObserver<BaseResultData> requestWithdraw(JsonObject object) {
        return model.withdraw(object).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData bean) {
                            view.onRechargeResult(bean);
                    }

                    @Override
                    public void doFailure(BaseResultData bean) {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doError(Throwable e) {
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
                });
    }

    public void submitPayResult(JsonObject object) {
        // Drives the withdraw request built by requestWithdraw.
        addSubscription(requestWithdraw(object));
    }

    public final DisposableObserver<BaseResultData> requestTransfer(JsonObject object) {
        // Calls model.transfer; on success the view gets onAppPayResult, and the other callbacks
        // match the two requests above.
        return model.transfer(object).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doSuccess(BaseResultData bean) {
                            view.onAppPayResult(bean);
                    }

                    @Override
                    public void doFailure(BaseResultData bean) {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doError(Throwable e) {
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
                });
    }

    public void transfer(JsonObject object) {
        // Starts the transfer request and registers it like the other entry points.
        addSubscription(requestTransfer(object));
    }


}
