/*
 * Sends seven kinds of requests through the model (add, edit and remove with a JSON body, detail
 * by id, list by status, status by type, and a file upload) and passes each result to a matching
 * callback on the view. Each public entry point calls a request method that starts the call at
 * once and returns its observer, which is then handed to the base class through addSubscription.
 * Network work runs on the RxJava io scheduler and callbacks run on the Android main thread, so
 * the view is only touched from the UI thread. The injected Application is shared by every
 * subscriber and by the no-network toast, and onDestroy clears all injected references.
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

import okhttp3.RequestBody;

@ActivityScope
public class AccountSellPresenter extends BasePresenter2<AccountSellContract.Model, AccountSellContract.View> {
    /**
     * Read by every request method, both to build its RrsBaseDisposeSubscriber and to resolve the
     * no-network string; it is cleared in onDestroy, so requests should be started before that.
     */
    public Application application;
    public AppExitHandler cacheManager;
    public AppConfig3 preferences;
    public DataManager repository;

    /**
     * Built by the injector, which supplies every argument; the injector must be able to provide a
     * model, a view, DataManager, Application, AppConfig3 and AppExitHandler.
     */
    @Inject
    public AccountSellPresenter(AccountSellContract.Model model,  AccountSellContract.View rootView,DataManager repository,Application application,AppConfig3 preferences, AppExitHandler cacheManager) {
        // The model and view go to the base class, and the request methods below reach them
        // through its inherited model and view fields.
        super(model, rootView);
        this.repository=repository;
        this.application = application;
        this.preferences = preferences;
        this.cacheManager = cacheManager;
    }
    /**
     * Like the six entry points below, this starts the request as soon as it is called and only
     * then registers the running observer with the base class.
     */
    public void submitAdd(JsonObject jsonObject) {
        addSubscription(requestAddJson(jsonObject));
    }
    public void submitEdit(JsonObject jsonObject) {
        addSubscription(requestEditJson(jsonObject));
    }
    /**
     * A successful remove reaches the view through onListSuccess, not through a callback of its
     * own.
     */
    public void submitRemove(JsonObject jsonObject) {
        addSubscription(requestRemoveJson(jsonObject));
    }
    public void loadDetail(String objectId) {
        addSubscription(requestDetailById(objectId));
    }
    /**
     * The status string is passed as-is to model.getList, and the result arrives through the
     * view's onStatusSuccess.
     */
    public void loadList(String biz_status) {
        addSubscription(requestListByKey(biz_status));
    }
    /**
     * The type string is passed as-is to model.getStatus, and the result arrives through the
     * view's onCodeSuccess.
     */
    public void loadStatus(String biz_type) {
        addSubscription(requestStatusByCode(biz_type));
    }
    public void uploadFile(RequestBody requestBody) {
        addSubscription(requestUpload(requestBody));
    }
    /*
     * Sends the add request; loading is hidden on error, failure and when finished.
     */
    public final DisposableObserver<BaseResultData> requestAddJson(JsonObject json) {
        // subscribeOn puts the model call on the io scheduler, and observeOn moves every callback
        // to the main thread; subscribeWith subscribes right away and returns the same subscriber,
        // which is what the caller registers.
        return model.addJson(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    // Passes the result to the view unchanged; nothing here hides loading, since
                    // doFinally does that for add.
                    @Override
                    public void doSuccess(BaseResultData baseResultDataTwo) {
                        view.onAddSuccess(baseResultDataTwo);
                    }

                    // A thrown error and a failed result are handled alike here: neither is passed
                    // on to the view, which only stops its loading state.
                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultDataTwo) {
                        view.hideLoading();
                    }

                    // Hides loading whatever the outcome, unlike the detail, list, status and
                    // upload requests, whose doFinally is empty.
                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    // When there is no network, only a toast is shown; this callback does not hide
                    // loading itself.
                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    // Adds nothing to the base behaviour and only forwards completion to the
                    // superclass.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
    /*
     * Sends the edit request; loading is hidden on error, failure and when finished.
     */
    public final DisposableObserver<BaseResultData> requestEditJson(JsonObject json) {
        // Set up the same way as the add request, calling model.editJson and reporting success
        // through onEditSuccess.
        return model.editJson(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doSuccess(BaseResultData baseResultDataTwo) {
                        view.onEditSuccess(baseResultDataTwo);
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultDataTwo) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
    /*
     * Sends the remove request; loading is hidden on error, failure and when finished.
     */
    public final DisposableObserver<BaseResultData> requestRemoveJson(JsonObject json) {
        // Set up the same way as add and edit, but calls model.removeJson; its success goes to the
        // view's list callback.
        return model.removeJson(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doSuccess(BaseResultData baseResultDataTwo) {
                        view.onListSuccess(baseResultDataTwo);
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultDataTwo) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
    /*
     * Loads the detail for an id; loading is hidden only on error and failure.
     */
    public final DisposableObserver<BaseResultData> requestDetailById(String objectId) {
        // The id goes to model.getDetail without a null or empty check; the result arrives through
        // the view's onDetailSuccess.
        return model.getDetail(objectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doSuccess(BaseResultData baseResultDataTwo) {
                        view.onDetailSuccess(baseResultDataTwo);
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultDataTwo) {
                        view.hideLoading();
                    }

                    // Empty, so a successful detail load leaves the loading state to whatever the
                    // view does in onDetailSuccess.
                    @Override
                    public void doFinally() {

                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
    /*
     * Loads the list for a status; loading is hidden only on error and failure.
     */
    public final DisposableObserver<BaseResultData> requestListByKey(String biz_status) {
        // Uses the same threading and error handling as the detail request, with model.getList as
        // the source.
        return model.getList(biz_status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doSuccess(BaseResultData baseResultDataTwo) {
                        view.onStatusSuccess(baseResultDataTwo);
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultDataTwo) {
                        view.hideLoading();
                    }

                    // Empty, so after a successful list load nothing here ends the loading state.
                    @Override
                    public void doFinally() {

                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
    /*
     * Loads the status for a type; loading is hidden only on error and failure.
     */
    public final DisposableObserver<BaseResultData> requestStatusByCode(String biz_type) {
        // Uses the same threading and error handling as the detail request, with model.getStatus
        // as the source.
        return model.getStatus(biz_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doSuccess(BaseResultData baseResultDataTwo) {
                        view.onCodeSuccess(baseResultDataTwo);
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultDataTwo) {
                        view.hideLoading();
                    }

                    // Empty, so after a successful status load nothing here ends the loading
                    // state.
                    @Override
                    public void doFinally() {

                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
    /*
     * Uploads the request body; loading is hidden only on error and failure.
     */
    public final DisposableObserver<BaseResultData> requestUpload(RequestBody builder) {
        // The RequestBody is passed unchanged to model.upload, and the request runs on the io
        // scheduler like the others.
        return model.upload(builder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doSuccess(BaseResultData baseResultDataTwo) {
                        // The upload result is passed straight to the view's onUploadSuccess
                        // without being checked here.
                        view.onUploadSuccess(baseResultDataTwo);
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultDataTwo) {
                        view.hideLoading();
                    }

                    // Empty, so after a successful upload nothing here ends the loading state.
                    @Override
                    public void doFinally() {

                    }

                    // The toast text comes from the str_no_network string resource, looked up
                    // through the injected Application.
                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
    @Override
    public void onDestroy() {
        // The base class runs its own teardown first; after that the four injected references are
        // set to null so the presenter no longer holds them.
        super.onDestroy();
        this.preferences = null;
        this.cacheManager = null;
        this.repository = null;
        this.application = null;
    }
}
