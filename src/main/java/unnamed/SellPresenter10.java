/*
 * Presenter for the sell screens that turns each view request into one network call on SellModel.
 * Each public request method builds its chain through the matching method below. That method
 * subscribes to the model's Observable on the IO scheduler, delivers callbacks on the Android main
 * thread, and hands the returned observer to addSubscription from BasePresenter2. The subscribers
 * forward a success to a view show method, call hideLoading on failure or error, and show a toast
 * when there is no network; downloadFile uses a plain DisposableObserver instead. Every chain
 * reads application, which onDestroy sets to null, so requests belong between injection and
 * onDestroy.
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

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

@ActivityScope
public class SellPresenter10 extends BasePresenter2<SellContract.SellModel, SellContract.SellView> {

    public DataManager dataSource;
    /**
     * Passed to every RrsBaseDisposeSubscriber and used to read the no-network string for the
     * toast; cleared in onDestroy.
     */
    public Application application;
    public AppConfig3 appExecutors;
    public AppExitHandler prefs;

    /**
     * Dagger builds this within ActivityScope. The model and view go to BasePresenter2, and the
     * chains below read them back as the model and view fields.
     */
    @Inject
    public SellPresenter10(SellContract.SellModel model, SellContract.SellView rootView, DataManager dataSource, Application application, AppConfig3 appExecutors, AppExitHandler prefs) {
        super(model, rootView);
        this.dataSource = dataSource;
        this.application = application;
        this.appExecutors = appExecutors;
        this.prefs = prefs;
    }



    /**
     * 保存订单记录.
     */
    public void requestSaveRecord(JsonObject jsonObject) {
        // The request is already running when addSubscription gets the observer, because
        // subscribeWith inside saveRecord subscribes at once and returns that same observer.
        addSubscription(saveRecord(jsonObject));
    }

    /**
     * 上传文件.
     */
    public void requestUploadFile(String token, MultipartBody.Part part) {
        // The token and part are forwarded unchanged to the model's uploadFile; the outcome comes
        // back through showUploadFileResult or hideLoading.
        addSubscription(uploadFile(token, part));
    }

    /**
     * 提交表单.
     */
    public void requestSubmitForm(JsonObject jsonObject) {
        // Each call starts a new, independent submission; nothing here tracks a pending one, so
        // calling twice sends the form twice.
        addSubscription(submitForm(jsonObject));
    }

    /**
     * 上传图片.
     */
    public void requestUploadImage(MultipartBody.Part part) {
        // The caller builds the multipart part; it reaches the model's uploadImage as given, and
        // the result comes back through showUploadImageResult.
        addSubscription(uploadImage(part));
    }

    /**
     * 下载文件数据.
     */
    public void requestDownloadFile(JsonObject jsonObject) {
        // The downloaded body reaches showDownloadFileResult only if the device still has a
        // network at the moment the body is delivered.
        addSubscription(downloadFile(jsonObject));
    }

    /**
     * 查询类别.
     */
    public void requestCategories(JsonObject jsonObject) {
        // Categories arrive in showCategories; in this chain hideLoading also runs from doFinally,
        // not only on failure or error.
        addSubscription(queryCategories(jsonObject));
    }

    /**
     * 更新状态.
     */
    public void requestUpdateStatus(JsonObject jsonObject) {
        // The outcome arrives in showUpdateStatusResult on the main thread; the JSON object is
        // passed to the model untouched.
        addSubscription(updateStatus(jsonObject));
    }

    /**
     * 读取余额.
     */
    public void requestBalance(JsonObject jsonObject) {
        // The balance result arrives in showBalance; with no network, the only feedback is the
        // toast.
        addSubscription(loadBalance(jsonObject));
    }

    /**
     * 取消订单.
     */
    public void requestCancelOrder(JsonObject jsonObject) {
        // Cancels through the model's cancelOrder; only a successful result reaches the view,
        // through showCancelOrderResult.
        addSubscription(cancelOrder(jsonObject));
    }

    /**
     * 请求订单列表.
     *
     * @param jsonObject json参数
     */
    public void requestRecords(JsonObject jsonObject) {
        // The query object goes straight to the model's queryRecords; the whole BaseResultData is
        // delivered to showRecords.
        addSubscription(queryRecords(jsonObject));
    }

    /**
     * 用户资料.
     *
     * @param jsonObject json参数
     */
    public void requestProfile(JsonObject jsonObject) {
        // The profile result arrives in showProfile; failure data and errors are not passed to the
        // view.
        addSubscription(queryProfile(jsonObject));
    }

    /**
     * 绑定的账号资料.
     *
     * @param jsonObject json参数
     */
    public void requestBindAccount(JsonObject jsonObject) {
        // The result arrives in showBindAccountResult; this chain never calls hideLoading on
        // success, because its doFinally is empty.
        addSubscription(bindAccount(jsonObject));
    }

    /**
     * 统计资料.
     */
    public void requestStatistics(JsonObject jsonObject) {
        // The result arrives in showStatistics; as in bindAccount, hideLoading runs only on the
        // failure and error paths.
        addSubscription(queryStatistics(jsonObject));
    }

    /**
     * 删除记录.
     */
    public void requestDeleteRecord(JsonObject jsonObject) {
        // The deletion result arrives in showDeleteRecordResult; each call sends its own request
        // even if an earlier one is still pending.
        addSubscription(deleteRecord(jsonObject));
    }

    /**
     * Starts the order detail lookup through fetchOrderDetail; the result arrives in
     * showOrderDetail.
     */
    public void requestFetchOrderDetail(JsonObject jsonObject) {
        addSubscription(fetchOrderDetail(jsonObject));
    }



    /**
     * 绑定的账号信息.
     */
    public final DisposableObserver<BaseResultData> bindAccount(JsonObject jsonObject) {
        // Runs model.bindAccount off the main thread and shows a success with
        // showBindAccountResult. Like queryStatistics and saveRecord, this chain leaves doFinally
        // empty.
        return model.bindAccount(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData resultData) {
                        view.showBindAccountResult(resultData);
                    }

                    // The failed BaseResultData is not forwarded; the view only leaves its loading
                    // state.
                    @Override
                    public void doFailure(BaseResultData resultData) {
                        view.hideLoading();
                    }

                    // The throwable is discarded, so the view gets no error detail from this
                    // chain.
                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                    // Empty, so in this chain only doFailure and doError call hideLoading.
                    @Override
                    public void doFinally() {
                    }

                    @Override
                    public void doNoNet() {
                        // This hook only shows a toast with the no-network string read through
                        // application; it does not call hideLoading itself.
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void onComplete() {
                        // Only defers to the completion handling of RrsBaseDisposeSubscriber.
                        super.onComplete();
                    }
                });
    }

    /**
     * 查询资料信息.
     */
    public final DisposableObserver<BaseResultData> queryProfile(JsonObject jsonObject) {
        // Standard chain: model.queryProfile runs on Schedulers.io, the callbacks run on the main
        // thread, and a success goes to showProfile.
        return model.queryProfile(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData resultData) {
                        // The whole BaseResultData is passed on; reading its payload is up to
                        // showProfile.
                        view.showProfile(resultData);
                    }

                    @Override
                    public void doFailure(BaseResultData resultData) {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                    // In this chain, doFailure, doError and doFinally all call hideLoading.
                    @Override
                    public void doFinally() {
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
     * 资源查询
     */
    public final DisposableObserver<BaseResultData> queryRecords(JsonObject jsonObject) {
        // Fetches the record list from model.queryRecords with the given query object and passes
        // the raw BaseResultData to showRecords on the main thread.
        return model.queryRecords(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData resultData) {
                        view.showRecords(resultData);
                    }

                    @Override
                    public void doFailure(BaseResultData resultData) {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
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
     * 删除订单.
     */
    public final DisposableObserver<BaseResultData> deleteRecord(JsonObject jsonObject) {
        // Same wiring as queryRecords, with model.deleteRecord as the source and
        // showDeleteRecordResult as the success target.
        return model.deleteRecord(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData resultData) {
                        view.showDeleteRecordResult(resultData);
                    }

                    @Override
                    public void doFailure(BaseResultData resultData) {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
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
     * 统计结论资料.
     */
    public final DisposableObserver<BaseResultData> queryStatistics(JsonObject jsonObject) {
        // model.queryStatistics feeds showStatistics. Because doFinally is empty, hideLoading is
        // reached only through doFailure or doError.
        return model.queryStatistics(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData resultData) {
                        view.showStatistics(resultData);
                    }

                    @Override
                    public void doFailure(BaseResultData resultData) {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                    // Empty, unlike most chains in this class.
                    @Override
                    public void doFinally() {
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
     * 取消订单.
     */
    public final DisposableObserver<BaseResultData> cancelOrder(JsonObject jsonObject) {
        // Cancels through model.cancelOrder. The view learns the result only through
        // showCancelOrderResult on success; failure and error just hide loading and pass on
        // neither the data nor the throwable.
        return model.cancelOrder(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData resultData) {
                        view.showCancelOrderResult(resultData);
                    }

                    @Override
                    public void doFailure(BaseResultData resultData) {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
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
     * 查询余额
     */
    public final DisposableObserver<BaseResultData> loadBalance(JsonObject jsonObject) {
        // model.loadBalance is subscribed on the IO scheduler; observeOn moves every callback to
        // the main thread before showBalance or hideLoading touch the view, as Android requires
        // for UI work.
        return model.loadBalance(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData resultData) {
                        view.showBalance(resultData);
                    }

                    @Override
                    public void doFailure(BaseResultData resultData) {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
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

    public final DisposableObserver<BaseResultData> updateStatus(JsonObject jsonObject) {
        // Sends the status change through model.updateStatus and reports a success with
        // showUpdateStatusResult; the failure, error and finally hooks all call hideLoading.
        return model.updateStatus(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData resultData) {
                        view.showUpdateStatusResult(resultData);
                    }

                    @Override
                    public void doFailure(BaseResultData resultData) {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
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
     * 查询兑换的类别数据.
     */
    public final DisposableObserver<BaseResultData> queryCategories(JsonObject jsonObject) {
        // Loads categories from model.queryCategories for showCategories, with the same thread
        // switch and hooks as updateStatus.
        return model.queryCategories(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData resultData) {
                        view.showCategories(resultData);
                    }

                    @Override
                    public void doFailure(BaseResultData resultData) {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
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
     * 下载文件数据.
     */
    public final DisposableObserver<ResponseBody> downloadFile(JsonObject jsonObject) {
        // This chain ends in a plain DisposableObserver rather than RrsBaseDisposeSubscriber. There is no
        // doFailure, doNoNet or doFinally hook, and the network check is done by hand in onNext.
        return model.downloadFile(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // The connectivity check runs after the body has arrived. When it fails,
                        // the body is dropped with a toast and showDownloadFileResult is not
                        // called.
                        if (!NetworkUtil.isNetworkAvailable(application)) {
                            ToastUtils3.show(application.getString(R.string.str_no_network));
                            return;
                        }

                        view.showDownloadFileResult(responseBody);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only hides loading; the throwable does not reach the view.
                        view.hideLoading();
                    }

                    // Empty, so no hideLoading runs on normal completion of this chain.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 上传图片.
     */
    public final DisposableObserver<BaseResultData> uploadImage(MultipartBody.Part body) {
        // Uploads one multipart part through model.uploadImage; the part is built by the caller
        // and passed on as given.
        return model.uploadImage(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData resultData) {
                        view.showUploadImageResult(resultData);
                    }

                    @Override
                    public void doFailure(BaseResultData resultData) {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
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
     * 提交表单
     */
    public final DisposableObserver<BaseResultData> submitForm(JsonObject jsonObject) {
        // Submits the form JSON through model.submitForm; a success goes to showSubmitFormResult,
        // and the other three hooks call hideLoading.
        return model.submitForm(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData resultData) {
                        view.showSubmitFormResult(resultData);
                    }

                    @Override
                    public void doFailure(BaseResultData resultData) {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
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
     * 上传文件.
     */
    public final DisposableObserver<BaseResultData> uploadFile(String token, MultipartBody.Part part) {
        // Unlike uploadImage, the model call also takes the token string, passed on as given with
        // the part.
        return model.uploadFile(token, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData resultData) {
                        view.showUploadFileResult(resultData);
                    }

                    @Override
                    public void doFailure(BaseResultData resultData) {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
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
     * 保存记录.
     */
    public final DisposableObserver<BaseResultData> saveRecord(JsonObject jsonObject) {
        // Saves a record with model.saveRecord and sends the result to showSaveRecordResult.
        // doFinally is empty here, as in bindAccount and queryStatistics.
        return model.saveRecord(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData resultData) {
                        view.showSaveRecordResult(resultData);
                    }

                    @Override
                    public void doFailure(BaseResultData resultData) {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                    // This hook does not call hideLoading.
                    @Override
                    public void doFinally() {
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
     * 查询订单详情.
     */
    public final DisposableObserver<BaseResultData> fetchOrderDetail(JsonObject jsonObject) {
        // Loads one order's detail through model.fetchOrderDetail and passes the BaseResultData to
        // showOrderDetail.
        return model.fetchOrderDetail(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData resultData) {
                        view.showOrderDetail(resultData);
                    }

                    @Override
                    public void doFailure(BaseResultData resultData) {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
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
     * 提供释放资源.
     */
    @Override
    public void onDestroy() {
        // Base teardown runs first, then the injected references are cleared. Every subscriber and
        // the no-network toast read application, so no chain should be started after this point.
        super.onDestroy();
        this.dataSource = null;
        this.prefs = null;
        this.appExecutors = null;
        this.application = null;
    }
}
