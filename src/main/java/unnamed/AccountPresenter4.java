/*
 * Drives a phone-number change screen: each public action builds an RxJava subscription to one
 * model request, runs it on the io scheduler, and delivers results on the Android main thread.
 * Each action then hands the subscriber to addSubscription. Four requests share one callback
 * pattern: success forwards the BaseResultData to a matching view method, failure, error and
 * finally call hideLoading, and the no-network case shows a toast. getCaptcha downloads a response
 * body from a URL with a progress listener and passes it to the view. onDestroy clears the
 * injected references after the base teardown has run.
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

import okhttp3.ResponseBody;

@ActivityScope
public class AccountPresenter4 extends BasePresenter2<ModifyPhoneContract.Model, ModifyPhoneContract.PhoneView> {
    /**
     * application is passed to every RrsBaseDisposeSubscriber built here and is used to look up
     * the no-network message.
     */
    public DataManager repository;
    public Application application;

    public AppConfig3 settings;
    public AppExitHandler cache;

    /**
     * Dagger builds this presenter within ActivityScope; model and view go to BasePresenter2, and
     * the builders below read them through its model and view members.
     */
    @Inject
    public AccountPresenter4(ModifyPhoneContract.Model model, ModifyPhoneContract.PhoneView view, DataManager repository, Application application, AppConfig3 settings, AppExitHandler cache) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.settings = settings;
        this.cache = cache;
    }

    /**
     * Calling this starts the request at once, because subscribeWith subscribes before it returns
     * the subscriber; the returned object is the handle used to dispose it. params goes unchanged
     * to model.sendVerifyCode, and a success result reaches view.onSendOldPhoneCodeResult.
     */
    public final RrsBaseDisposeSubscriber<BaseResultData> buildSubmitObserver(JsonObject params) {
        return model.sendVerifyCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onSendOldPhoneCodeResult(data);
                    }

                    // Success calls no hideLoading of its own; only doFailure, doError and
                    // doFinally hide the indicator, so after success it is hidden only through
                    // doFinally.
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

                    // No-network shows a toast built from a string resource and does not call
                    // hideLoading itself.
                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    // Overrides onComplete only to call the base implementation, so completion
                    // handling stays in RrsBaseDisposeSubscriber.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Same pipeline as buildSubmitObserver, but params go to model.verifyPhoneCode and success is
     * reported through view.onVerifyOldPhoneResult.
     */
    public final RrsBaseDisposeSubscriber<BaseResultData> buildOrderListObserver(JsonObject params) {
        return model.verifyPhoneCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onVerifyOldPhoneResult(data);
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

                    // As in the other builders, this path only toasts and leaves the loading
                    // indicator to the other callbacks.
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
     * Same pipeline, with params sent to model.sendPhoneVerifyCode and success delivered to
     * view.onSendNewPhoneCodeResult.
     */
    public final RrsBaseDisposeSubscriber<BaseResultData> buildCancelObserver(JsonObject params) {
        return model.sendPhoneVerifyCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onSendNewPhoneCodeResult(data);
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
     * Same pipeline, with params sent to model.saveNewPhoneNumber and success delivered to
     * view.onModifyPhoneResult.
     */
    public final RrsBaseDisposeSubscriber<BaseResultData> buildReceiptObserver(JsonObject params) {
        return model.saveNewPhoneNumber(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onModifyPhoneResult(data);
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
     * Runs the base teardown first, then nulls the four injected references held by this
     * presenter.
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
     * 下载文件
     */
    public final DisposableObserver<ResponseBody> buildDownloadObserver(String url, ProgressResponseBody.ProgressListener listener) {
        // The download uses a plain DisposableObserver rather than RrsBaseDisposeSubscriber, so it has no
        // doNoNet or doFailure path. Every failure arrives in onError.
        return model.downloadFile(url, listener)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseBody>() {
                    // Completion follows the last onNext, so the view has already received the
                    // body when loading is hidden here.
                    @Override
                    public void onComplete() {
                        view.hideLoading();
                        Logger2.log("Jdoe", "下载完成");
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        Logger2.log("Jdoe", "下载失败=" + e.getMessage());
                        ToastUtils3.show("获取失败，请重试");
                    }

                    // Each emitted body goes straight to view.onCaptchaLoaded on the main thread;
                    // this observer neither reads nor closes it.
                    @Override
                    public void onNext(ResponseBody body) {
                        view.onCaptchaLoaded(body);
                    }
                });
    }

    /**
     * Each public entry point builds its subscriber, which has already started the request, and
     * registers it through addSubscription.
     */
    public void sendOldPhoneCode(JsonObject params) {
        addSubscription(buildSubmitObserver(params));
    }

    public void verifyOldPhoneCode(JsonObject params) {
        addSubscription(buildOrderListObserver(params));
    }

    public void sendNewPhoneCode(JsonObject params) {
        addSubscription(buildCancelObserver(params));
    }

    /**
     * The last step of the flow saves the new number; its params are passed through unchanged like
     * the others.
     */
    public void modifyPhone(JsonObject params) {
        addSubscription(buildReceiptObserver(params));
    }

    /**
     * 下载文件
     */
    public void getCaptcha(String url, ProgressResponseBody.ProgressListener listener) {
        // url and listener go unchanged to model.downloadFile; loading is hidden by either
        // onComplete or onError.
        addSubscription(buildDownloadObserver(url, listener));
    }
}
