/*
 * Drives login by verification code: it requests a code, submits the login and downloads a file
 * through LoginContract.Model, and reports each outcome to LoginContract.View. Each public entry
 * method builds its request with the matching create method and passes the returned Disposable to
 * addSubscription. Every chain subscribes on the io scheduler and observes on the Android main
 * thread, so all view calls run on the UI thread. Login and code requests use
 * RrsBaseDisposeSubscriber, which splits the outcome into success, failure, error and no-network
 * hooks, while the download uses a plain DisposableObserver.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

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
public class LoginByCodePresenter extends BasePresenter2<LoginContract.Model, LoginContract.View> {
    /**
     * Injected through the constructor and set to null in onDestroy, so they must not be used
     * after the presenter is destroyed.
     */
    public DataManager userRepository;
    public Application application;
    public AppConfig3 userCache;
    public AppExitHandler accountManager;

    @Inject
    public LoginByCodePresenter(LoginContract.Model model, LoginContract.View view, DataManager userRepository, Application application, AppConfig3 userCache, AppExitHandler accountManager) {
        super(model, view);
        this.userRepository = userRepository;
        this.application = application;
        this.userCache = userCache;
        this.accountManager = accountManager;
    }

    /**
     * Runs the base teardown first, then drops the references to the Application and the injected
     * helpers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.userRepository = null;
        this.accountManager = null;
        this.userCache = null;
        this.application = null;
    }

    /**
     * 登陆
     */
    public void loginByCode(JsonObject params) {
        addSubscription(createLoginObservable(params));
    }

    /**
     * Subscribes right away and returns the subscriber, which the caller registers so that the
     * request can later be disposed.
     */
    public final DisposableObserver<BaseResultData> createLoginObservable(JsonObject params) {

        return model.loginByCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    // Hides loading in any case, but logs only when the throwable carries a
                    // non-empty message.
                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                            Logger2.log("LoginByCodePresenter", e.getMessage());
                        }
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        view.hideLoading();
                        Logger2.log("LoginByCodePresenter", "doFailure");
                    }

                    // Does not hide loading itself, because onComplete and doFinally both call
                    // hideLoading.
                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        Logger2.log("LoginByCodePresenter", baseResultData.getMessage());
                        view.onLoginResult(baseResultData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.hideLoading();
                        Logger2.log("LoginByCodePresenter", "456");
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    // Only shows a toast and leaves the loading indicator alone.
                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }
                });
    }

    /**
     * 发送验证码
     */
    public void getVerifyCode(String params) {
        addSubscription(createVerifyCodeObservable(params));
    }

    public final DisposableObserver<BaseResultData> createVerifyCodeObservable(String params) {

        return model.getVerifyCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        view.hideLoading();
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onRequestError(data);
                    }

                    // Only delegates to the base class; loading is hidden in doError, doFailure
                    // and doFinally.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }
                });
    }
    /**
     * 下载文件
     */
    public void downloadFile(String params, ProgressResponseBody.ProgressListener listener) {
        addSubscription(createDownloadObservable(params, listener));
    }

    /**
     * Passes the progress listener through to the model, and handles only onNext, onComplete and
     * onError, so there are no failure or no-network hooks.
     */
    public final DisposableObserver<ResponseBody> createDownloadObservable(String params, ProgressResponseBody.ProgressListener listener) {
        return model.downloadFile(params, listener)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody value) {
                        view.onResponseBody(value);
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                        Logger2.print("Zhangsan", "下载完成");
                    }

                    // Hides loading, logs the message and asks the user to retry with a toast.
                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        Logger2.print("Zhangsan", "下载失败=" + e.getMessage());
                        ToastUtils3.show("获取失败，请重试");
                    }
                });
    }
}
