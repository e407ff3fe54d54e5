/*
 * Connects an order view to seven model requests. Each public entry method builds its chain
 * through a matching fetch or submit method and passes the returned observer to addSubscription.
 * Every chain runs the model call on the RxJava io scheduler and switches to the Android main
 * thread. It then subscribes an RrsBaseDisposeSubscriber whose success hook hands the
 * BaseResultData to one view show method, whose failure and error hooks hide the progress
 * indicator, and whose no-network hook toasts a resource string. Only the refund and pay-status
 * chains also hide progress in doFinally. onDestroy drops the injected references after the base
 * cleanup.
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

@ActivityScope
public class OrderPresenter extends BasePresenter2<OrderDetailContract.Model, OrderDetailContract.View> {
    /**
     * Injected references are kept non-final so that onDestroy can null them.
     */
    public DataManager dataManager;
    public AppExitHandler navigator;
    public AppConfig3 cacheManager;
    /**
     * Needed while requests are live: each subscriber is built with it, and the no-network hook
     * reads its message string from its resources.
     */
    public Application application;

    @Inject
    public OrderPresenter(OrderDetailContract.Model model, OrderDetailContract.View view, DataManager mDataManager, Application application, AppConfig3 mCacheManager, AppExitHandler navigator) {
        super(model, view);
        this.dataManager = mDataManager;
        this.application = application;
        this.cacheManager = mCacheManager;
        this.navigator = navigator;
    }

    /**
     * subscribeWith inside fetchOrderDetail already starts the request, so this call only
     * registers the observer; two calls start two independent requests.
     */
    public void loadOrderDetail(JsonObject jsonObject) {
        addSubscription(fetchOrderDetail(jsonObject));
    }

    /**
     * The refund request is sent at once; its outcome reaches the view later through
     * showRefundResult.
     */
    public void requestRefund(JsonObject jsonObject) {
        addSubscription(submitRefund(jsonObject));
    }

    public void loadAddressList(JsonObject jsonObject) {
        addSubscription(fetchAddressList(jsonObject));
    }

    public void loadPayStatus(JsonObject jsonObject) {
        addSubscription(fetchPayStatus(jsonObject));
    }

    public void loadCategory(JsonObject jsonObject) {
        addSubscription(fetchCategory(jsonObject));
    }

    public void loadUserInfo(JsonObject jsonObject) {
        addSubscription(fetchUserInfo(jsonObject));
    }

    public void loadComments(JsonObject jsonObject) {
        addSubscription(fetchComments(jsonObject));
    }

    /**
     * Builds and subscribes the detail chain against model.getOrderDetail. subscribeOn moves the
     * model call to Schedulers.io and observeOn moves delivery to the main thread, so every hook
     * below may touch the view directly. The returned observer is the subscriber itself, which the
     * caller can dispose to drop the result.
     */
    public final DisposableObserver<BaseResultData> fetchOrderDetail(JsonObject jsonObject) {
        return model.getOrderDetail(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    // Forwards to the base unchanged, so its completion handling still runs.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    // Passes the whole BaseResultData to showDetail; reading its fields is left to
                    // the view.
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showDetail(data);
                    }

                    // The failure result is not forwarded, so the view only learns that loading
                    // stopped, not why.
                    @Override
                    public void doFailure(BaseResultData data) {

                        view.hideProgress();
                    }

                    // The Throwable is discarded after progress is hidden.
                    @Override
                    public void doError(Throwable error) {

                        view.hideProgress();
                    }

                    // Reads the message through application at the moment the hook fires, so
                    // application must still be set then.
                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    // Empty here; the refund and pay-status chains hide progress in this hook.
                    @Override
                    public void doFinally() {
                    }
                });
    }

    /**
     * Refund chain on model.postRefund. It differs from the detail chain in its success target,
     * showRefundResult, and in doFinally, which hides progress as well.
     */
    public final DisposableObserver<BaseResultData> submitRefund(JsonObject jsonObject) {
        return model.postRefund(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showRefundResult(data);
                    }

                    @Override
                    public void doFailure(BaseResultData data) {

                        view.hideProgress();
                    }

                    @Override
                    public void doError(Throwable error) {

                        view.hideProgress();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doFinally() {

                        view.hideProgress();
                    }
                });
    }

    /**
     * Address-list chain on model.getAddressList; success goes to showAddressList and doFinally is
     * empty.
     */
    public final DisposableObserver<BaseResultData> fetchAddressList(JsonObject jsonObject) {
        return model.getAddressList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showAddressList(data);
                    }

                    @Override
                    public void doFailure(BaseResultData data) {

                        view.hideProgress();
                    }

                    @Override
                    public void doError(Throwable error) {

                        view.hideProgress();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doFinally() {
                    }
                });
    }

    /**
     * Pay-status chain on model.getPayStatus, shaped like the refund chain: success goes to
     * showPayResult and progress is hidden in doFinally too.
     */
    public final DisposableObserver<BaseResultData> fetchPayStatus(JsonObject jsonObject) {
        return model.getPayStatus(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showPayResult(data);
                    }

                    @Override
                    public void doFailure(BaseResultData data) {

                        view.hideProgress();
                    }

                    @Override
                    public void doError(Throwable error) {

                        view.hideProgress();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doFinally() {

                        view.hideProgress();
                    }
                });
    }

    /**
     * Category chain on model.getCategory; success goes to showCategory and doFinally is empty.
     */
    public final DisposableObserver<BaseResultData> fetchCategory(JsonObject jsonObject) {
        return model.getCategory(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showCategory(data);
                    }

                    @Override
                    public void doFailure(BaseResultData data) {

                        view.hideProgress();
                    }

                    @Override
                    public void doError(Throwable error) {

                        view.hideProgress();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doFinally() {
                    }
                });
    }

    /**
     * User-info chain on model.getUserInfo; success goes to showUserInfo and doFinally is empty.
     */
    public final DisposableObserver<BaseResultData> fetchUserInfo(JsonObject jsonObject) {
        return model.getUserInfo(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showUserInfo(data);
                    }

                    @Override
                    public void doFailure(BaseResultData data) {

                        view.hideProgress();
                    }

                    @Override
                    public void doError(Throwable error) {

                        view.hideProgress();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doFinally() {
                    }
                });
    }

    /**
     * Comment chain on model.getComments; success goes to showComments and doFinally is empty.
     */
    public final DisposableObserver<BaseResultData> fetchComments(JsonObject jsonObject) {
        return model.getComments(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showComments(data);
                    }

                    @Override
                    public void doFailure(BaseResultData data) {

                        view.hideProgress();
                    }

                    @Override
                    public void doError(Throwable error) {

                        view.hideProgress();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doFinally() {
                    }
                });
    }

    /**
     * Calls the base first so its cleanup sees the references still set. It then nulls them, so
     * the destroyed presenter no longer keeps the Application and the other injected objects
     * reachable.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.dataManager = null;
        this.navigator = null;
        this.cacheManager = null;
        this.application = null;
    }
}
