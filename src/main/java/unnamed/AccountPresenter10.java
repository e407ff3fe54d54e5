/*
 * Runs five model fetches, each taking a JsonObject and yielding BaseResultData, and routes each
 * success to its own view callback. The five public entry points at the end each build one stream
 * through the matching request method and pass the subscriber it returns to the inherited
 * addSubscription. Every stream fetches on an io thread and delivers on the main thread, so the
 * view callbacks run where UI work is allowed. The injected fields are set once in the constructor
 * and set to null in onDestroy. The subscribers read application to build their no-network
 * message.
 */
package unnamed;

import android.app.Application;

import com.account.sell.R;
import com.account.sell.base.RrsBaseDisposeSubscriber;
import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Presenter for five requests issued through the model. Each result goes to a matching view
 * callback. Every other outcome ends in view.hideLoading or a no-network toast.
 */
@ActivityScope
public class AccountPresenter10  extends BasePresenter2<SellContract2.Model2, SellContract2.View2> {

    public DataManager dataManager;
    public AppExitHandler preferences;
    public AppConfig3 userRepository;
    /**
     * Passed to every subscriber's constructor and used to look up the no-network string resource.
     */
    public Application application;
    @Inject
    public AccountPresenter10(SellContract2.Model2 model, SellContract2.View2 view, DataManager dataManager, Application application, AppConfig3 userRepository,AppExitHandler preferences) {
        // Hands model and view to BasePresenter2; the request methods read both through the
        // inherited model and view fields.
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.userRepository = userRepository;
        this.preferences = preferences;
    }

    @Override
    public void onDestroy() {
        // The parent's teardown runs before the references held here are cleared.
        super.onDestroy();
        this.dataManager = null;
        this.preferences = null;
        this.userRepository = null;
        this.application = null;
    }
    /**
     * Returns the subscriber without registering it; voidOrder adds it through addSubscription.
     * Success goes only to onUpdateBillResult, so ending the request on success rests on doFinally.
     */
    public final RrsBaseDisposeSubscriber<BaseResultData> requestUpdate(JsonObject jsonObject){
        // subscribeWith subscribes the given subscriber and returns that same object, which is
        // what lets this method hand it back to the caller for registration.
        return model.fetchUpdate(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData resultData) {
                        view.onUpdateBillResult(resultData);
                    }

                    @Override
                    public void doFailure(BaseResultData resultData) {
                        // hideLoading is reached from doFailure, doError and doFinally. If
                        // doFinally follows the others, the view gets it more than once for a
                        // single request and should accept that.
                        view.hideLoading();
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
                        // Only delegates to the base class; no view callback is made here.
                        super.onComplete();
                    }

                    @Override
                    public void doNoNet() {
                        // Shows a toast only and does not call hideLoading itself.
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                });
    }

    /**
     * Same handling as requestUpdate; success goes to onCancelBillResult.
     */
    public final RrsBaseDisposeSubscriber<BaseResultData> requestSettings(JsonObject jsonObject){
        // Reached only through cancelDelegate; a fetchSettings result is delivered to
        // onCancelBillResult.
        return model.fetchSettings(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData resultData) {
                        view.onCancelBillResult(resultData);
                    }

                    @Override
                    public void doFailure(BaseResultData resultData) {
                        view.hideLoading();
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

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                });
    }

    /**
     * Same handling as requestUpdate; success goes to onCompanySelected.
     */
    public final RrsBaseDisposeSubscriber<BaseResultData> requestProfile(JsonObject jsonObject) {
        // Reached only through loadCompanyList; a fetchProfile result is delivered to
        // onCompanySelected.
        return model.fetchProfile(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData resultData) {
                        view.onCompanySelected(resultData);
                    }

                    @Override
                    public void doFailure(BaseResultData resultData) {

                        view.hideLoading();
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

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                });
    }

    /**
     * Same handling as requestUpdate; success goes to onBillListLoaded.
     */
    public final RrsBaseDisposeSubscriber<BaseResultData> requestOrderList(JsonObject jsonObject) {
        // Reached only through loadOrderList.
        return model.fetchOrderList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData resultData) {
                        view.onBillListLoaded(resultData);
                    }

                    @Override
                    public void doFailure(BaseResultData resultData) {
                        view.hideLoading();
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

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                });
    }

    /**
     * Same handling as requestUpdate; success goes to onCreateBillResult.
     */
    public final RrsBaseDisposeSubscriber<BaseResultData> requestDetail(JsonObject jsonObject) {
        // Reached only through submitDelegate; a fetchDetail result is delivered to
        // onCreateBillResult.
        return model.fetchDetail(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData resultData) {
                        view.onCreateBillResult(resultData);
                    }

                    @Override
                    public void doFailure(BaseResultData resultData) {
                        view.hideLoading();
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

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                });
    }

    /**
     * Each entry point builds and registers its request in one step, so callers never hold the
     * subscriber; calling one twice builds two subscribers and starts two independent requests.
     */
    public void loadCompanyList(JsonObject jsonObject) {
        addSubscription(requestProfile(jsonObject));
    }

    public void loadOrderList(JsonObject jsonObject) {
        addSubscription(requestOrderList(jsonObject));
    }

    public void submitDelegate(JsonObject jsonObject) {
        addSubscription(requestDetail(jsonObject));
    }

    public void cancelDelegate(JsonObject jsonObject) {
        addSubscription(requestSettings(jsonObject));
    }

    public void voidOrder(JsonObject jsonObject){
        addSubscription(requestUpdate(jsonObject));
    }

}
