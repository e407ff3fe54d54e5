/*
 * Sends order-related requests for one screen and routes each result to a view callback. Each
 * create*Subscriber method starts one model request, runs it on the io scheduler and delivers
 * callbacks on the Android main thread. On success the result goes to a view method, while
 * failure, error and the finally hook hide the loading indicator. The five public action methods
 * each build one such subscriber and pass it to addSubscription from the base presenter. The
 * Application and helpers are injected alongside the model and view and are cleared in onDestroy.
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
public class CompanyViolatePresenter extends BasePresenter2<SellContract3.SellModel, SellContract3.SellView> {
    public DataManager repository;
    /**
     * Every RrsBaseDisposeSubscriber is built with this, and the no-network hooks read their
     * message through it, so it must be non-null while a request is in flight.
     */
    public Application application;
    public AppConfig3 uploadHelper;
    public AppExitHandler preferences;

    /**
     * The model and view go to the base presenter, and the subscribers below reach them through
     * the inherited model and view fields.
     */
    @Inject
    public CompanyViolatePresenter(SellContract3.SellModel model, SellContract3.SellView rootView, DataManager repository, Application application, AppConfig3 uploadHelper, AppExitHandler preferences) {
        super(model, rootView);
        this.repository = repository;
        this.application = application;
        this.uploadHelper = uploadHelper;
        this.preferences = preferences;
    }

    /**
     * Calls model.queryOrder and on success hands the result to view.showCancelResult; modifyEmail
     * is its only caller here.
     */
    public final RrsBaseDisposeSubscriber<BaseResultData> createSubmitSubscriber(JsonObject params) {
        // subscribeWith subscribes and returns that same subscriber, so the request is already
        // running when the caller registers it.
        return model.queryOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doNoNet() {
                        // Shows the str_no_network text as a toast; this hook itself does not hide
                        // the loading indicator.
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        view.showCancelResult(t);
                    }

                    // Failure, error and the finally hook all call hideLoading, so one request may
                    // hide the loading indicator more than once and the view must tolerate
                    // repeats.
                    @Override
                    public void doFailure(BaseResultData t) {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable ex) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Calls model.refundOrder and on success hands the result to view.showQueryResult;
     * sendEmailCode is its only caller here.
     */
    public final RrsBaseDisposeSubscriber<BaseResultData> createAppealSubscriber(JsonObject params) {
        return model.refundOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        view.showQueryResult(t);
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable ex) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Calls model.cancelOrder and on success hands the result to view.showRefundResult;
     * sendPhoneCode is its only caller here.
     */
    public final RrsBaseDisposeSubscriber<BaseResultData> createCancelSubscriber(JsonObject params) {
        return model.cancelOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        view.showRefundResult(t);
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable ex) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Calls model.postOrder and on success hands the result to view.showSubmitResult;
     * verifyPhoneCode is its only caller here.
     */
    public final RrsBaseDisposeSubscriber<BaseResultData> createQuerySubscriber(JsonObject params) {
        return model.postOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData t) {
                        view.showSubmitResult(t);
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable ex) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Downloads url through model.downloadFile and passes listener along for progress. Unlike the
     * other four, it uses a plain DisposableObserver, so there is no no-network hook and no
     * finally hook.
     */
    public final DisposableObserver<ResponseBody> createDownloadSubscriber(String url, ProgressResponseBody.ProgressListener listener) {

        return model.downloadFile(url, listener)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseBody>() {

                    @Override
                    public void onComplete() {
                        // Loading is hidden on completion or error rather than in onNext, because
                        // the body is delivered before completion.
                        view.hideLoading();
                        Logger2.log("Zhangsan", "下载完成");
                    }

                    @Override
                    public void onError(Throwable ex) {
                        view.hideLoading();
                        Logger2.log("Zhangsan", "下载失败=" + ex.getMessage());
                        // The user gets a fixed retry toast, while the exception message goes only
                        // to the log.
                        ToastUtils3.show("获取失败，请重试");

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // The ResponseBody reaches the view on the main thread, and reading its
                        // content is left to showFile.
                        view.showFile(responseBody);
                    }
                });
    }

    /**
     * 提交投诉
     *
     * @param params
     */
    public void sendEmailCode(JsonObject params) {

        // Starts model.refundOrder, and the result lands in view.showQueryResult.
        addSubscription(createAppealSubscriber(params));
    }

    /**
     * 取消投诉
     *
     * @param params
     */
    public void sendPhoneCode(JsonObject params) {
        // Starts model.cancelOrder, and the result lands in view.showRefundResult.
        addSubscription(createCancelSubscriber(params));
    }

    /**
     * 查看投诉
     *
     * @param params
     */
    public void verifyPhoneCode(JsonObject params) {
        // Starts model.postOrder, and the result lands in view.showSubmitResult.
        addSubscription(createQuerySubscriber(params));
    }

    /**
     * 下载文件
     *
     * @param url
     * @param listener
     */
    public void downloadCaptcha(String url, ProgressResponseBody.ProgressListener listener) {
        // Starts the download, and the body lands in view.showFile.
        addSubscription(createDownloadSubscriber(url, listener));
    }

    /**
     * 提交申诉
     *
     * @param jsonParams
     */
    public void modifyEmail(JsonObject jsonParams) {
        // Starts model.queryOrder, and the result lands in view.showCancelResult.
        addSubscription(createSubmitSubscriber(jsonParams));
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, and then the injected references are dropped so that the
        // presenter no longer holds the Application or its helpers.
        super.onDestroy();
        this.repository = null;
        this.preferences = null;
        this.uploadHelper = null;
        this.application = null;

    }

}
