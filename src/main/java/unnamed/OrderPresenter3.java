/*
 * Presenter that sends three order requests, submit, query and cancel, through the CategoryModel
 * and reports results to the CategoryView. Each public method builds a call that runs on the io
 * scheduler, delivers on the main thread and is handed to addSubscription. Success goes to the
 * matching view callback; errors, failures and completion hide the loading indicator; lost network
 * shows a toast.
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

/**
 * Scoped, so one instance is shared within each activity-scoped component.
 */
@ActivityScope
public class OrderPresenter3 extends BasePresenter2<CategoryContracts.CategoryModel, CategoryContracts.CategoryView> {

    /**
     * Injected collaborators, set to null in onDestroy; no call should be started after that,
     * since the subscriber and toast read application.
     */
    public DataManager dataManager;
    public Application application;
    public AppExitHandler tokenStore;
    public AppConfig3 cacheHelper;


    @Inject
    public OrderPresenter3(CategoryContracts.CategoryModel model, CategoryContracts.CategoryView view,
                           DataManager dataManager,
                           Application application, AppConfig3 cacheHelper, AppExitHandler tokenStore) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.cacheHelper = cacheHelper;
        this.tokenStore = tokenStore;
    }


    @Override
    public void onDestroy() {
        // Base cleanup runs before the references are dropped.
        super.onDestroy();
        this.dataManager = null;
        this.tokenStore = null;
        this.cacheHelper = null;
        this.application = null;
    }


    /**
     * Builds and starts the request in one step: subscribeWith subscribes immediately and returns
     * the observer, which cancels the call when disposed.
     */
    public final DisposableObserver<BaseResultData> buildSubmitCall(JsonObject params) {
        return model.submit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    // Error, failure and finally all just hide loading; which of them fire for a
                    // given outcome is up to RrsBaseDisposeSubscriber.
                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData baseData) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    // Without network only a toast is shown; loading is not hidden by this
                    // callback.
                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    // The only path that hands data to the view.
                    @Override
                    public void doSuccess(BaseResultData baseData) {
                        view.onSubmitSuccess(baseData);
                    }

                    // Calls super so the base subscriber's completion handling still runs.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }


    /**
     * Same pipeline as buildSubmitCall, on model.query, ending in onQuerySuccess.
     */
    public final DisposableObserver<BaseResultData> buildQueryCall(JsonObject params) {
        return model.query(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData baseData) {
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
                    public void doSuccess(BaseResultData baseData) {
                        view.onQuerySuccess(baseData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }


    /**
     * Same pipeline again on model.cancel, ending in onCancelSuccess.
     */
    public final DisposableObserver<BaseResultData> buildCancelCall(JsonObject params) {
        return model.cancel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData baseData) {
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
                    public void doSuccess(BaseResultData baseData) {
                        view.onCancelSuccess(baseData);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }


    /**
     * The request is already sent inside buildSubmitCall; this only registers the returned
     * observer via addSubscription.
     */
    public void submit(JsonObject params) {
        addSubscription(buildSubmitCall(params));
    }


    /**
     * Starts the query and registers it the same way.
     */
    public void query(JsonObject params) {
        addSubscription(buildQueryCall(params));
    }


    /**
     * Starts the cancel request and registers it the same way.
     */
    public void cancel(JsonObject params) {
        addSubscription(buildCancelCall(params));
    }
}
