/*
 * Presenter that sends five kinds of request through the model and hands each successful result to
 * its own view callback. Every request follows one path: the xSubscriber method builds the model's
 * observable, subscribes on the io scheduler, delivers on the Android main thread and returns the
 * live subscriber, and the matching public load or submit method passes it to addSubscription.
 * Error and failure results only hide the loading indicator, and a missing network shows the
 * no-network toast. onDestroy clears the four injected helpers after the base teardown.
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

import java.util.Map;

import javax.inject.Inject;

/**
 * 账户
 */
@ActivityScope
public class AccountPresenter8 extends BasePresenter2<BuyGameContract.Model, BuyGameContract.View> {
    /**
     * Four injected helpers kept for the presenter's lifetime; only application is read in this
     * class, by the anonymous subscribers, and all four are set to null in onDestroy.
     */
    public AppExitHandler preferences;
    public DataManager dataRepository;
    public Application application;
    public AppConfig3 cacheManager;


    /**
     * The injector supplies the model and view, which go to BasePresenter2, and the four helpers,
     * which are stored in the fields above.
     */
    @Inject
    public AccountPresenter8(BuyGameContract.Model model, BuyGameContract.View view, DataManager dataRepository, Application application, AppConfig3 cacheManager, AppExitHandler preferences) {
        super(model, view);
        this.dataRepository = dataRepository;
        this.application = application;
        this.cacheManager = cacheManager;
        this.preferences = preferences;
    }

    //-----------------------------------------------------------------------------------------------
    //detail
    //-----------------------------------------------------------------------------------------------

    public final RrsBaseDisposeSubscriber<BaseResultData> detailSubscriber(String id) {
        // subscribeWith starts the request at once and returns that same subscriber, so the call
        // is already running when loadDetail hands it to addSubscription; calling this method on
        // its own starts a request that is never passed to addSubscription.
        return model.requestDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doSuccess(BaseResultData o) {
                        // A successful detail result goes to onCategoryTabsLoaded; each of the
                        // five requests in this class maps to a different view method.
                        AccountPresenter8.this.view.onCategoryTabsLoaded(o);
                    }

                    @Override
                    public void doError(Throwable e) {
                        // Error and failure both only hide the loading indicator; apart from the
                        // no-network toast, this presenter shows the user nothing when a request
                        // goes wrong.
                        AccountPresenter8.this.view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        AccountPresenter8.this.view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        AccountPresenter8.this.view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        // The only hook that shows something to the user; it reads
                        // R.string.str_no_network through the application context.
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }


                    @Override
                    public void onComplete() {
                        // Only delegates to the base onComplete, so completion handling stays as
                        // the base subscriber defines it.
                        super.onComplete();
                    }

                });
    }

    public void loadDetail(String id){
        // Each call builds and starts a new request, so two calls with the same id send two
        // requests and register two subscriptions.
        addSubscription(detailSubscriber(id));
    }

    //-----------------------------------------------------------------------------------------------
    //json
    //-----------------------------------------------------------------------------------------------

    public final RrsBaseDisposeSubscriber<BaseResultData> jsonSubscriber(JsonObject param) {
        // Same pipeline as detailSubscriber, with the Gson JsonObject given as is to
        // model.submitJson and onHotProductLoaded as the success target.
        return model.submitJson(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doSuccess(BaseResultData o) {
                        AccountPresenter8.this.view.onHotProductLoaded(o);
                    }

                    @Override
                    public void doError(Throwable e) {
                        AccountPresenter8.this.view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        AccountPresenter8.this.view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        AccountPresenter8.this.view.hideLoading();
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

    public void submitJson(JsonObject param){
        addSubscription(jsonSubscriber(param));
    }

    //-----------------------------------------------------------------------------------------------
    //info
    //-----------------------------------------------------------------------------------------------

    public final RrsBaseDisposeSubscriber<BaseResultData> infoSubscriber(String id) {
        // Same pipeline for model.requestInfo; a successful result goes to onTradeTypeLoaded.
        return model.requestInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doSuccess(BaseResultData o) {
                        AccountPresenter8.this.view.onTradeTypeLoaded(o);
                    }

                    @Override
                    public void doError(Throwable e) {
                        AccountPresenter8.this.view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        AccountPresenter8.this.view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        AccountPresenter8.this.view.hideLoading();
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
    public void loadInfo(String id){
        addSubscription(infoSubscriber(id));
    }

    //-----------------------------------------------------------------------------------------------
    //map
    //-----------------------------------------------------------------------------------------------

    public final RrsBaseDisposeSubscriber<BaseResultData> mapSubscriber(Map<String, Object> params) {
        // Same pipeline for a parameter map given as is to model.submitMap; a successful result
        // goes to onAttributeLoaded.
        return model.submitMap(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        AccountPresenter8.this.view.onAttributeLoaded(baseResultData);
                    }

                    @Override
                    public void doError(Throwable e) {
                        AccountPresenter8.this.view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        AccountPresenter8.this.view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        AccountPresenter8.this.view.hideLoading();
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

    public void submitMap(Map<String, Object> params){
        addSubscription(mapSubscriber(params));
    }

    //-----------------------------------------------------------------------------------------------
    //status
    //-----------------------------------------------------------------------------------------------

    public final DisposableObserver<BaseResultData> statusSubscriber(String id) {
        // Declared as DisposableObserver, yet the returned object is the same kind of anonymous
        // RrsBaseDisposeSubscriber as the others, so addSubscription takes it the same way.
        return model.requestStatus(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        AccountPresenter8.this.view.onGameCategoryLoaded(baseResultData);
                    }

                    @Override
                    public void doError(Throwable e) {
                        AccountPresenter8.this.view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        AccountPresenter8.this.view.hideLoading();
                    }

                    // Unlike the other four subscribers, this doFinally is empty, so for a status
                    // request only doError and doFailure hide the loading indicator.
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

    public void loadStatus(String id){
        addSubscription(statusSubscriber(id));
    }



    @Override
    public void onDestroy() {
        // The base presenter's teardown runs before the helper references are cleared.
        super.onDestroy();
        this.dataRepository = null;
        this.preferences = null;
        this.cacheManager = null;
        this.application = null;
    }
}
