/*
 * Presenter that runs four order requests (list, query result, detail and order submission), each
 * through the same Rx chain. The api call is subscribed on the io scheduler and its result is
 * delivered on the Android main thread. The resulting subscriber is returned to a load method that
 * registers it with addSubscription. Each request's success hook hands the BaseResultData to its
 * own view method, while the failure and error hooks hide the loading indicator. The model and
 * view used throughout come from BasePresenter2 via the constructor, and onDestroy clears the
 * injected references after the base teardown.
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
public class AccountPresenter5 extends BasePresenter2<OrderContracts.OrderApi, OrderContracts.OrderView> {

    public DataManager dataRepository;

    public Application application;

    public AppExitHandler session;

    public AppConfig3 cacheStore;


    /**
     * Dagger builds this presenter; model and rootView go to the base class, which exposes them as
     * the model and view fields that every request below reads.
     */
    @Inject
    public AccountPresenter5(OrderContracts.OrderApi model, OrderContracts.OrderView rootView, DataManager dataRepository, Application application, AppConfig3 cacheStore, AppExitHandler session) {
        super(model, rootView);
        this.dataRepository = dataRepository;
        this.application = application;
        this.cacheStore = cacheStore;
        this.session = session;
    }


    /**
     * Runs the base teardown first and then clears the four references injected into this
     * presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
        this.dataRepository = null;
        this.cacheStore = null;
        this.session = null;
    }

    /**
     * The four load methods share one pattern: build the request chain, which subscribes as soon
     * as it is built, and pass the returned subscriber to addSubscription.
     */
    public void loadList(JsonObject param) {

        addSubscription(requestList(param));

    }

    public void loadDetail(JsonObject param) {
        addSubscription(requestDetail(param));
    }

    public void loadInfo(JsonObject param) {
        addSubscription(requestInfo(param));
    }

    public void submit(JsonObject param) {
        addSubscription(requestSubmit(param));
    }


    /**
     * Fetches through model.queryInfo. subscribeOn(io) moves the call off the main thread and
     * observeOn(mainThread) brings every hook back to it, so the view may be touched directly.
     * subscribeWith starts the request at once and returns the same subscriber, typed as a
     * DisposableObserver.
     */
    public final DisposableObserver<BaseResultData> requestList(JsonObject param) {
        return model.queryInfo(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        // The message is resolved through the application context at the moment
                        // the hook runs.
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData model) {
                        view.showList(model);
                    }

                    @Override
                    public void doFailure(BaseResultData model) {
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

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                });

    }


    /**
     * Same chain as requestList, but it fetches through model.loadList and sends success to
     * view.showQueryResult.
     */
    public final DisposableObserver<BaseResultData> requestDetail(JsonObject param) {
        return model.loadList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData model) {
                        view.showQueryResult(model);
                    }

                    @Override
                    public void doFailure(BaseResultData model) {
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

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                });

    }

    /**
     * Same chain again, fetching through model.loadDetail and sending success to view.showDetail.
     */
    public final DisposableObserver<BaseResultData> requestInfo(JsonObject param) {
        return model.loadDetail(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData model) {
                        view.showDetail(model);
                    }

                    @Override
                    public void doFailure(BaseResultData model) {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable ex) {
                        view.hideLoading();
                    }

                    // Left empty, so in this request loading is hidden only by the failure and
                    // error hooks; a successful detail load does not hide it here.
                    @Override
                    public void doFinally() {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                });

    }

    //提交订单
    public final DisposableObserver<BaseResultData> requestSubmit(JsonObject param) {
        // Sends the order through model.submitOrder with the same threading; success goes to
        // view.showSubmitResult, no network shows a toast, and failure, error and finally hide
        // loading.
        return model.submitOrder(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData model) {
                        view.showSubmitResult(model);
                    }

                    @Override
                    public void doFailure(BaseResultData model) {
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

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                });

    }

}
