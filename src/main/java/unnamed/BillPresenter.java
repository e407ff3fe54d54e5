/*
 * Sends requests through the RecoveryContract model, either as a JsonObject or as a map, and
 * reports each outcome to the view. Each request is subscribed on the io scheduler and delivers
 * its callbacks on the Android main thread through an RrsBaseDisposeSubscriber. Success hands the
 * result data to the view. Error, failure and finally each hide the loading indicator, and a
 * no-network callback shows a toast built from the application's string resources. The fetch
 * methods start a request and register the returned subscriber with addSubscription, and onDestroy
 * then clears the injected references.
 */
package unnamed;

import android.app.Application;

import com.account.sell.R;
import com.account.sell.base.RrsBaseDisposeSubscriber;
import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class BillPresenter extends BasePresenter2<RecoveryContract.Model, RecoveryContract.View> {
    public DataManager repository;
    public AppExitHandler cacheManager;
    public AppConfig3 sessionManager;
    public Application application;

    @Inject
    public BillPresenter(
            RecoveryContract.Model model
            , RecoveryContract.View view
            , DataManager repository
            , Application application
            , AppConfig3 sessionManager
            , AppExitHandler cacheManager) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.sessionManager = sessionManager;
        this.cacheManager = cacheManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are cleared after super.onDestroy, so the presenter no longer holds the
        // application or the injected helpers once the screen has ended.
        this.repository = null;
        this.cacheManager = null;
        this.sessionManager = null;
        this.application = null;
    }

    public final RrsBaseDisposeSubscriber<BaseResultData> requestByJson(JsonObject params) {
        // subscribeOn places the request on io. observeOn moves every callback below onto the main
        // thread, where the view and toast calls run.
        return ((RecoveryContract.Model) this.model)
                .requestByJson(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doError(Throwable e) {
                        ((RecoveryContract.View) getErrorView(BillPresenter.this))
                                .hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        ((RecoveryContract.View) getFailureView(BillPresenter.this))
                                .hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        ((RecoveryContract.View) getFinallyView(BillPresenter.this))
                                .hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        // The toast text is read through the static application accessor, so it
                        // depends on the application field, which onDestroy nulls.
                        ToastUtils3.show(BillPresenter.getApplication(BillPresenter.this).getString(R.string.str_no_network));
                    }

                    // A JSON request ends in onRecoveryListLoaded, while the map variant below
                    // ends in onOrderListLoaded. This is the only behavioural difference between
                    // the two pipelines.
                    @Override
                    public void doSuccess(BaseResultData data) {
                        ((RecoveryContract.View) getSuccessView(BillPresenter.this))
                                .onRecoveryListLoaded(data);
                    }

                });
    }

    /**
     * The pipeline matches requestByJson, except that it starts from the model's map-based
     * request.
     */
    public final RrsBaseDisposeSubscriber<BaseResultData> requestByMap(Map<String, Object> params) {
        return ((RecoveryContract.Model) this.model)
                .requestByMap(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doError(Throwable e) {
                        ((RecoveryContract.View) getMapErrorView(BillPresenter.this))
                                .hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData data) {
                        ((RecoveryContract.View) getMapFailureView(BillPresenter.this))
                                .hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        ((RecoveryContract.View) getMapFinallyView(BillPresenter.this))
                                .hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(BillPresenter.getApplication(BillPresenter.this).getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        ((RecoveryContract.View) getMapSuccessView(BillPresenter.this))
                                .onOrderListLoaded(data);
                    }

                });
    }

    /**
     * The anonymous subscribers reach the application and view through these static accessors,
     * which take the presenter as an explicit argument.
     */
    public static Application getApplication(BillPresenter presenter) {
        return presenter.application;
    }

    /**
     * All eight view accessors return the same view field. The JSON and map callbacks differ only
     * in which accessor name they call.
     */
    public static BaseView getSuccessView(BillPresenter presenter) {
        return presenter.view;
    }

    public static BaseView getFailureView(BillPresenter presenter) {
        return presenter.view;
    }

    public static BaseView getErrorView(BillPresenter presenter) {
        return presenter.view;
    }

    public static BaseView getFinallyView(BillPresenter presenter) {
        return presenter.view;
    }

    public static BaseView getMapSuccessView(BillPresenter presenter) {
        return presenter.view;
    }

    public static BaseView getMapFailureView(BillPresenter presenter) {
        return presenter.view;
    }

    public static BaseView getMapErrorView(BillPresenter presenter) {
        return presenter.view;
    }

    public static BaseView getMapFinallyView(BillPresenter presenter) {
        return presenter.view;
    }

    public void fetchByJson(JsonObject param) {
        // requestByJson subscribes immediately, so addSubscription receives a subscriber that is
        // already live.
        addSubscription(requestByJson(param));
    }

    public void fetchByMap(Map<String, Object> param) {
        // The map variant registers its live subscriber the same way.
        addSubscription(requestByMap(param));
    }

}
