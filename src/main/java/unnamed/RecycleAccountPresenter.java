/*
 * Drives an order screen's network calls. Each of five model requests runs on the io scheduler, is
 * delivered on the Android main thread, and is handled by an RrsBaseDisposeSubscriber whose
 * callbacks pass results to the view or hide its loading state. The methods ending in Observable
 * build and start a request and return its observer. The short public methods at the end hand that
 * observer to addSubscription. onDestroy clears the injected collaborators after the base
 * teardown.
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
public class RecycleAccountPresenter extends BasePresenter2<OrderContract2.Model, OrderContract2.View2> {
    /**
     * Public and non-final because onDestroy sets them to null; only application is read in this
     * class, to build each subscriber and to load the no-network message.
     */
    public DataManager dataManager;
    public AppExitHandler exitHandler;
    public AppConfig3 appConfig;
    public Application application;

    /**
     * model and rootView go to BasePresenter2, which is where the model and view fields used by
     * every request method below come from.
     */
    @Inject
    public RecycleAccountPresenter(OrderContract2.Model model, OrderContract2.View2 rootView, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler){
        super(model, rootView);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.exitHandler = appExitHandler;
    }
    /**
     * Calling this already starts the request, because subscribeWith subscribes and returns that
     * same observer; the caller only keeps the returned observer. A successful config response is
     * handed to view.showError.
     */
    public final DisposableObserver<BaseResultData> loadConfigObservable(){
        // subscribeOn moves the model call onto the io scheduler, and observeOn makes every
        // callback below run on the main thread so it can touch the view.
        return model.loadConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.showError(baseResultData);
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
                        view.hideLoading();
                    }

                    // Shows a toast with the no-network string; unlike the failure and error
                    // paths, it does not call hideLoading itself.
                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    // hideLoading is called here as well as in doFailure and doError, so the view
                    // must tolerate it being called more than once for one request.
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
    /**
     * Same pipeline as loadConfigObservable; a successful submit goes to view.showResult.
     */
    public final DisposableObserver<BaseResultData> submitOrderObservable(JsonObject jsonObject){
        return model.submitOrder(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.showResult(baseResultData);
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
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
    /**
     * Same pipeline; success goes to view.showSubmitResult, so saving and submitting report
     * through different view methods.
     */
    public final DisposableObserver<BaseResultData> saveOrderObservable(JsonObject jsonObject){
        return model.saveOrder(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.showSubmitResult(baseResultData);
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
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
    /**
     * Same pipeline, with a successful query routed to view.showDetail.
     */
    public final DisposableObserver<BaseResultData> queryOrdersObservable(JsonObject jsonObject){
        return model.queryOrders(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.showDetail(baseResultData);
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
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

                    // Left empty, so for queries hideLoading is reached only through doFailure or
                    // doError; a successful query leaves the loading state to whatever showDetail
                    // does.
                    @Override
                    public void doFinally() {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
    /**
     * Takes a prepared RequestBody rather than a JsonObject and passes it to model.uploadFile;
     * success goes to view.showList.
     */
    public final DisposableObserver<BaseResultData> uploadFileObservable(RequestBody jsonObject){
        return model.uploadFile(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.showList(baseResultData);
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultData) {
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

                    // Empty as in queryOrdersObservable, so a successful upload does not hide
                    // loading from this callback.
                    @Override
                    public void doFinally() {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }


    /**
     * super.onDestroy() runs first, so the base teardown happens while the collaborators are still
     * set; they are then dropped, so this presenter no longer references the Application or the
     * other injected objects.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.dataManager = null;
        this.exitHandler = null;
        this.appConfig = null;
        this.application = null;
    }

    /**
     * Each entry method starts its request at once and registers the observer with
     * addSubscription; calling one twice starts two independent requests, each with its own
     * observer.
     */
    public void loadConfig(){
        addSubscription(loadConfigObservable());
    }
    public void submitOrder(JsonObject jsonObject){
        addSubscription(submitOrderObservable(jsonObject));
    }
    public void queryOrders(JsonObject jsonObject){
        addSubscription(queryOrdersObservable(jsonObject));
    }
    public void uploadFile(RequestBody  requestBody){
        addSubscription(uploadFileObservable(requestBody));
    }
    public void saveOrder(JsonObject jsonObject){
        addSubscription(saveOrderObservable(jsonObject));
    }
}
