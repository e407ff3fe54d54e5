/*
 * Drives the listing detail screen. Each of the ten public methods starts one model request, runs
 * it on the io scheduler, observes on the main thread and passes a successful result to the
 * matching DetailsView callback. Every subscriber is a ResultSubscriber, a LoadingSubscriber built
 * from this presenter's application and view; only doSuccess is overridden, so error handling is
 * left to LoadingSubscriber. The requests are independent and never chained, so the screen itself
 * must call each next step, such as loadPreOrderContent with a pre-order number.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Presenter of a listing in detail: each request's answer goes to its own view callback.
 */
@ActivityScope
public class GoodsDetailsPresenter extends BasePresenter2<GoodsDetailsContract.Model, GoodsDetailsContract.DetailsView> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public GoodsDetailsPresenter(GoodsDetailsContract.Model model, GoodsDetailsContract.DetailsView view, DataManager dataManager,
                                 Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    public void loadGoodsDetail(String id) {
        // subscribeOn puts the request on the io pool, and observeOn brings doSuccess back to the
        // main thread so view callbacks may touch widgets. Every method below uses the same chain.
        addSubscription(model.getGoodsDetail(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultSubscriber() {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        // The view field is read when the answer arrives, not when the request
                        // starts.
                        view.onGoodsDetailResult(data);
                    }
                }));
    }

    public void loadCertInfo() {
        addSubscription(model.getCertInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultSubscriber() {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onCertInfoResult(data);
                    }
                }));
    }

    public void loadShopInfo(String merId) {
        addSubscription(model.getShopInfo(merId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultSubscriber() {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onShopInfoResult(data);
                    }
                }));
    }

    public void createPreOrder(JsonObject params) {
        // The JsonObject goes to the model unchanged; the caller decides which keys it holds.
        addSubscription(model.createPreOrder(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultSubscriber() {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onCreatePreOrderResult(data);
                    }
                }));
    }

    public void loadPreOrderContent(String preOrderNo) {
        // The pre-order number is taken as a plain string. The presenter keeps no earlier result,
        // so the caller must supply it.
        addSubscription(model.getPreOrderContent(preOrderNo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultSubscriber() {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onPreOrderContentResult(data);
                    }
                }));
    }

    public void calculatePrice(JsonObject params) {
        addSubscription(model.calculatePrice(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultSubscriber() {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onCalculatePriceResult(data);
                    }
                }));
    }

    public void createOrder(JsonObject params) {
        addSubscription(model.createOrder(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultSubscriber() {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onCreateOrderResult(data);
                    }
                }));
    }

    public void submitRealNameAuth(JsonObject params) {
        addSubscription(model.submitRealNameAuth(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultSubscriber() {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onRealNameAuthResult(data);
                    }
                }));
    }

    public void addCollect(JsonObject params) {
        // addCollect takes a JSON object, while cancelCollect below takes only a product id
        // string.
        addSubscription(model.addCollect(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultSubscriber() {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onAddCollectResult(data);
                    }
                }));
    }

    public void cancelCollect(String productId) {
        addSubscription(model.cancelCollect(productId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultSubscriber() {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onCancelCollectResult(data);
                    }
                }));
    }

    /** Hides the loading state whatever the answer; the caller gives the success step. */
    public abstract class ResultSubscriber extends LoadingSubscriber {
        /**
         * As an inner class, each subscriber reads the presenter's application and view when it is
         * created. It must therefore be built before onDestroy nulls application, or
         * LoadingSubscriber receives null.
         */
        public ResultSubscriber() {
            super(application, view);
        }
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the references this class adds are cleared.
        super.onDestroy();
        this.dataManager = null;
        this.application = null;
        this.appConfig = null;
        this.appExitHandler = null;
    }
}
