/*
 * Sends three requests through the injected order model and passes each success to a different
 * view callback. Each subscription runs the request on the io scheduler, observes the result on
 * the main thread and is registered through addSubscription. Every subscriber is a
 * ResultSubscriber, that is, a LoadingSubscriber over the presenter's application and view.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Presenter of the standard product list (ProductListFragment): member information, products and customer information.
 */
@ActivityScope
public class ProductListPresenter extends BasePresenter2<SellContracts.OrderPresenter, SellContracts.OrderView> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public ProductListPresenter(SellContracts.OrderPresenter model, SellContracts.OrderView view, DataManager dataManager, Application application,
            AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    /**
     * The params go to model.submitCancel, and a successful result is handed to view.showSuccess.
     * subscribeOn keeps the request off the main thread, and observeOn brings the result back
     * there for the view.
     */
    public void loadMemberInfo(JsonObject params) {
        addSubscription(model.submitCancel(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultSubscriber() {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showSuccess(data);
                    }
                }));
    }

    /**
     * The params go to model.submitRefund, and a successful result is handed to view.showEmpty.
     */
    public void loadProducts(JsonObject params) {
        addSubscription(model.submitRefund(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultSubscriber() {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showEmpty(data);
                    }
                }));
    }

    /**
     * The params go to model.submitRefundApply, and a successful result is handed to
     * view.showFailure.
     */
    public void loadCustomInfo(JsonObject params) {
        addSubscription(model.submitRefundApply(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultSubscriber() {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showFailure(data);
                    }
                }));
    }

    /**
     * Clears the four injected app-wide references after the base teardown, so the destroyed
     * presenter keeps none of them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.dataManager = null;
        this.application = null;
        this.appConfig = null;
        this.appExitHandler = null;
    }

    /**
     * Ends the loading state however the request ends; each request gives its own success step.
     */
    public abstract class ResultSubscriber extends LoadingSubscriber {
        /**
         * The subscriber is an inner class, so it reads the presenter's application and view at
         * the moment a load method builds it.
         */
        public ResultSubscriber() {
            super(application, view);
        }
    }
}
