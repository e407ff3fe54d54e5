/*
 * Presenter for an auction screen that runs ten requests through the injected model and hands each
 * result to a view callback. Each builder method subscribes the model's Observable on the io
 * scheduler, observes it on the Android main thread, and wraps it in a RrsBaseDisposeSubscriber
 * whose hooks decide what the view sees. Errors and failures hide the loading indicator, and a
 * missing network shows a toast. The public request methods at the end pass each returned
 * DisposableObserver to addSubscription. onDestroy clears the injected collaborators after the
 * base presenter's own teardown.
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
public class AccountPresenter3 extends BasePresenter2<AuctionContract.Model, AuctionContract.AuctionView> {

    /**
     * Injected collaborators; onDestroy sets all four to null, so nothing may read them after the
     * presenter is destroyed.
     */
    public DataManager repository;
    public Application application;
    public AppConfig3 editor;
    public AppExitHandler preferences;

    /**
     * Dagger builds this presenter; model and view go to BasePresenter2, and the anonymous
     * subscribers below read them as the inherited model and view fields.
     */
    @Inject
    public AccountPresenter3(AuctionContract.Model model, AuctionContract.AuctionView view, DataManager dataManager, Application application,
                             AppConfig3 editor, AppExitHandler preferences) {
        super(model, view);
        this.repository = dataManager;
        this.application = application;
        this.editor = editor;
        this.preferences = preferences;
    }

    /**
     * Fetches through model.getCurrentDateTime and delivers to view.onProcessIdLoaded. It only
     * builds the subscription; the caller must register the returned observer, as requestBaseInfo
     * does.
     */
    public final DisposableObserver<BaseResultData> requestProfile(JsonObject params) {
        // subscribeOn(io) keeps the request off the main thread, and observeOn(mainThread) lets
        // every hook below touch the view safely.
        return model.getCurrentDateTime(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        // The no-network path only shows a toast and leaves the view's loading
                        // state unchanged.
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData bean) {
                        // Success passes the bean straight to the view without hiding loading
                        // here.
                        view.onProcessIdLoaded(bean);
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        view.hideLoading();
                    }

                    // Empty, so for this request the loading indicator is hidden only by doError
                    // and doFailure.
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
     * Fetches through model.getAuctionDetailForWeb and delivers to view.onDetailLoaded. Unlike
     * requestProfile, doFinally also calls hideLoading.
     */
    public final DisposableObserver<BaseResultData> requestOrders(JsonObject params) {
        return model.getAuctionDetailForWeb(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {


                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData bean) {
                        view.onDetailLoaded(bean);
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        // Hides loading in addition to the error and failure hooks, so this
                        // request clears the indicator on more paths than the ones with an empty
                        // doFinally.
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Fetches through model.getAllPriceList and delivers to view.onPriceListRefreshed. doFinally
     * is empty, so only doError and doFailure hide loading.
     */
    public final DisposableObserver<BaseResultData> requestCoupons(JsonObject params) {
        return model.getAllPriceList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData bean) {
                        view.onPriceListRefreshed(bean);
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        view.hideLoading();
                    }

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
     * Fetches through model.getMyPriceList and delivers to view.onPriceListLoaded. Its hooks match
     * requestCoupons, except for the view callback.
     */
    public final DisposableObserver<BaseResultData> requestHistory(JsonObject params) {
        return model.getMyPriceList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData bean) {
                        view.onPriceListLoaded(bean);
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        view.hideLoading();
                    }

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
     * Of the outcome callbacks, doError and doFailure hide loading here; doFinally is
     * empty.
     */
    public final DisposableObserver<BaseResultData> requestSettings(JsonObject params) {
        // Sends params through model.requestOfferPrice; a success is reported to
        // view.onBidSuccess.
        return model.requestOfferPrice(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData bean) {
                        view.onBidSuccess(bean);
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        view.hideLoading();
                    }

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
     * Fetches through model.getCurrentAuction and delivers to view.onWinListLoaded. doFinally is
     * empty.
     */
    public final DisposableObserver<BaseResultData> requestRefund(JsonObject params) {
        return model.getCurrentAuction(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData bean) {
                        view.onWinListLoaded(bean);
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        view.hideLoading();
                    }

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
     * Calls model.toPayCreateOrder and reports success to view.onOrderCreated. doFinally also
     * hides loading, as in requestOrders.
     */
    public final DisposableObserver<BaseResultData> requestPayment(JsonObject params) {
        return model.toPayCreateOrder(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData bean) {
                        view.onOrderCreated(bean);
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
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
     * Calls model.joinAuction and reports success to view.onJoinSuccess. Loading is hidden in
     * doError, doFailure and doFinally.
     */
    public final DisposableObserver<BaseResultData> requestInvoice(JsonObject params) {
        return model.joinAuction(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData bean) {
                        view.onJoinSuccess(bean);
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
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
     * Fetches through model.getCompanyItem and delivers to view.onCompanyListLoaded. doFinally
     * also hides loading.
     */
    public final DisposableObserver<BaseResultData> requestNotice(JsonObject params) {
        return model.getCompanyItem(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData bean) {
                        view.onCompanyListLoaded(bean);
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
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
     * Fetches through model.getCurrentAuctionDetail and delivers to view.onOwnDetailLoaded.
     * doFinally is empty.
     */
    public final DisposableObserver<BaseResultData> requestBalance(JsonObject params) {
        return model.getCurrentAuctionDetail(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData bean) {
                        view.onOwnDetailLoaded(bean);
                    }

                    @Override
                    public void doFailure(BaseResultData t) {
                        view.hideLoading();
                    }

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
     * super.onDestroy runs first, so the base presenter's teardown happens while the fields are
     * still set. The references are dropped only after it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.repository = null;
        this.preferences = null;
        this.editor = null;
        this.application = null;
    }

    /**
     * Each public method pairs one builder with addSubscription. For example, requestBaseInfo →
     * requestProfile → model.getCurrentDateTime → view.onProcessIdLoaded.
     */
    public void requestBaseInfo(JsonObject params) {
        addSubscription(requestProfile(params));
    }

    public void requestAuctionDetail(JsonObject params) {
        addSubscription(requestOrders(params));
    }

    public void requestPriceList(JsonObject params) {
        addSubscription(requestCoupons(params));
    }

    public void requestOtherPriceList(JsonObject params) {
        addSubscription(requestHistory(params));
    }

    /**
     * requestBid → requestSettings → model.requestOfferPrice → view.onBidSuccess.
     */
    public void requestBid(JsonObject params) {
        addSubscription(requestSettings(params));
    }

    public void requestWinList(JsonObject params) {
        addSubscription(requestRefund(params));
    }

    /**
     * requestCreateOrder → requestPayment → model.toPayCreateOrder → view.onOrderCreated.
     */
    public void requestCreateOrder(JsonObject params) {
        addSubscription(requestPayment(params));
    }

    public void requestJoinAuction(JsonObject params) {
        addSubscription(requestInvoice(params));
    }

    public void requestCompanyList(JsonObject params) {
        addSubscription(requestNotice(params));
    }

    /**
     * requestBidDetail → requestBalance → model.getCurrentAuctionDetail → view.onOwnDetailLoaded.
     */
    public void requestBidDetail(JsonObject params) {
        addSubscription(requestBalance(params));
    }
}
