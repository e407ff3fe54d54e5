/*
 * Presenter that turns ten view-triggered actions into background model requests and routes each
 * reply back to one view callback. Each public action method builds a subscriber with its matching
 * builder method and registers it through addSubscription from BasePresenter2. Every builder
 * subscribes a model call on the io scheduler and delivers on the Android main thread. On success
 * it passes the BaseResultData to a single view method; failure, error and the finally hook hide
 * the loading indicator, and a missing network shows a toast. onDestroy drops the injected
 * references after the base class has done its own teardown.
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

/**
 * Scoped to one activity, so the injected model, view and helpers live as long as that screen; the
 * generic model and view types fix which calls the builders may make.
 */
@ActivityScope
public class SellPresenter8 extends BasePresenter2<SellContract3.PersonalModel, SellContract3.PersonalView> {
    /**
     * Injected collaborators kept as public fields. dataManager, userPrefs and navigator are only
     * assigned here and cleared in onDestroy, while application is the subscribers' constructor
     * argument and resolves the no-network message.
     */
    public DataManager dataManager;
    public Application application;
    public AppConfig3 userPrefs;
    public AppExitHandler navigator;

    /**
     * Called by the injector; model and rootView go to BasePresenter2, and the builders then read
     * them as model and view, while the other four arguments are stored in the fields.
     */
    @Inject
    public SellPresenter8(SellContract3.PersonalModel model, SellContract3.PersonalView rootView, DataManager dataManager,
                            Application application, AppConfig3 userPrefs, AppExitHandler navigator) {
        super(model, rootView);
        this.dataManager = dataManager;
        this.application = application;
        this.userPrefs = userPrefs;
        this.navigator = navigator;
    }

    /**
     * Each of these ten action methods only delegates: the builder both starts the request and
     * returns the subscriber, which is then handed to addSubscription.
     */
    public void loadRecords(JsonObject jsonObject) {
        addSubscription(recordsSubscriber(jsonObject));
    }
    /**
     * The string goes to detailSubscriber unchanged; only this action and checkCoupon take a plain
     * String.
     */
    public void loadDetail(String string) {
        addSubscription(detailSubscriber(string));
    }
    public void submitForm(JsonObject jsonObject) {
        addSubscription(submitSubscriber(jsonObject));
    }
    public void updateProfile(JsonObject jsonObject) {
        addSubscription(profileSubscriber(jsonObject));
    }
    /**
     * Takes a map rather than a JsonObject because statsSubscriber passes it to model.uploadData
     * as a Map<String,Object>.
     */
    public void queryStatistics(Map<String,Object> map) {
        addSubscription(statsSubscriber(map));
    }
    public void saveDraft(JsonObject jsonObject) {
        addSubscription(draftSubscriber(jsonObject));
    }
    public void deleteItem(JsonObject jsonObject) {
        addSubscription(deleteSubscriber(jsonObject));
    }
    public void uploadImage(JsonObject jsonObject) {
        addSubscription(uploadSubscriber(jsonObject));
    }
    public void confirmPayment(JsonObject jsonObject) {
        addSubscription(paymentSubscriber(jsonObject));
    }
    public void checkCoupon(String string) {
        addSubscription(couponSubscriber(string));
    }
    /**
     * loadRecords reaches model.deleteAddress through this method, and the result goes to
     * view.showCart.
     */
    public final RrsBaseDisposeSubscriber<BaseResultData> recordsSubscriber(JsonObject jsonObject) {
        // subscribeOn moves the model call to the io scheduler and observeOn delivers every
        // callback below on the main thread, which the view calls need. subscribeWith subscribes
        // at once and returns the same subscriber instance, so calling this method on its own
        // already sends the request.
        return model.deleteAddress(jsonObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    // Only defers to the base class, so completion handling is whatever
                    // RrsBaseDisposeSubscriber does; the same holds in every builder.
                    @Override public void onComplete() {
                        super.onComplete();
                    }

                    // Hides the loading indicator; doFailure and doError make the same call, so
                    // hideLoading has to be harmless when it runs more than once.
                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    // Receives the result that the base subscriber classes as success and hands it
                    // to showCart unchanged; no other outcome reaches a show method.
                    @Override public void doSuccess(BaseResultData data) {
                        view.showCart(data);
                    }

                    // A result classed as failure is not displayed here; only the indicator is
                    // hidden, so any message for the user must come from the base subscriber or
                    // the view.
                    @Override public void doFailure(BaseResultData data) {
                        view.hideLoading();
                    }

                    // Resolves the string resource through application, so this path needs the
                    // application field still set; it is the only handler here that does not touch
                    // the view.
                    @Override public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    // Exceptions from the model call or delivery end here; the Throwable is
                    // neither inspected nor logged in this class.
                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }
                });
    }
    /**
     * Reached from loadDetail: the String parameter, named jsonObject, is passed to
     * model.getBanner, and a success goes to view.showBanner.
     */
    public final RrsBaseDisposeSubscriber<BaseResultData> detailSubscriber(String jsonObject) {
        return model.getBanner(jsonObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showBanner(data);
                    }

                    @Override public void doFailure(BaseResultData data) {
                        view.hideLoading();
                    }

                    @Override public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }
                });
    }
    /**
     * Reached from submitForm: sends the object to model.getDetail and shows a success with
     * view.showCategory; loading, no-network and error handling match recordsSubscriber.
     */
    public final RrsBaseDisposeSubscriber<BaseResultData> submitSubscriber(JsonObject jsonObject) {
        return model.getDetail(jsonObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showCategory(data);
                    }

                    @Override public void doFailure(BaseResultData data) {
                        view.hideLoading();
                    }

                    @Override public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }
                });
    }
    /**
     * Reached from updateProfile: calls model.saveAddress and shows a success with
     * view.showOrders.
     */
    public final RrsBaseDisposeSubscriber<BaseResultData> profileSubscriber(JsonObject jsonObject) {
        return model.saveAddress(jsonObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showOrders(data);
                    }

                    @Override public void doFailure(BaseResultData data) {
                        view.hideLoading();
                    }

                    @Override public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }
                });
    }
    /**
     * Reached from queryStatistics: passes the map to model.uploadData and shows a success with
     * view.showStatus.
     */
    public final RrsBaseDisposeSubscriber<BaseResultData> statsSubscriber(Map<String,Object> stringObjectMap) {
        return model.uploadData(stringObjectMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showStatus(data);
                    }

                    @Override public void doFailure(BaseResultData data) {
                        view.hideLoading();
                    }

                    @Override public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }
                });
    }
    /**
     * Reached from saveDraft: calls model.getOrderList and shows a success with view.showResult.
     */
    public final RrsBaseDisposeSubscriber<BaseResultData> draftSubscriber(JsonObject jsonObject) {
        return model.getOrderList(jsonObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showResult(data);
                    }

                    @Override public void doFailure(BaseResultData data) {
                        view.hideLoading();
                    }

                    @Override public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }
                });
    }
    /**
     * Reached from deleteItem: calls model.getStatus and shows a success with view.showProfile.
     */
    public final RrsBaseDisposeSubscriber<BaseResultData> deleteSubscriber(JsonObject jsonObject) {
        return model.getStatus(jsonObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showProfile(data);
                    }

                    @Override public void doFailure(BaseResultData data) {
                        view.hideLoading();
                    }

                    @Override public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }
                });
    }
    /**
     * Reached from uploadImage: calls model.getAddressList and shows a success with
     * view.showUpload.
     */
    public final RrsBaseDisposeSubscriber<BaseResultData> uploadSubscriber(JsonObject jsonObject) {
        return model.getAddressList(jsonObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showUpload(data);
                    }

                    @Override public void doFailure(BaseResultData data) {
                        view.hideLoading();
                    }

                    @Override public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }
                });
    }
    /**
     * Reached from confirmPayment: calls model.updateProfile and shows a success with
     * view.showAddresses.
     */
    public final RrsBaseDisposeSubscriber<BaseResultData> paymentSubscriber(JsonObject jsonObject) {
        return model.updateProfile(jsonObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showAddresses(data);
                    }

                    @Override public void doFailure(BaseResultData data) {
                        view.hideLoading();
                    }

                    @Override public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }
                });
    }
    /**
     * Reached from checkCoupon: passes the string to model.getCategory and shows a success with
     * view.showDetail.
     */
    public final RrsBaseDisposeSubscriber<BaseResultData> couponSubscriber(String string) {
        return model.getCategory(string).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showDetail(data);
                    }

                    @Override public void doFailure(BaseResultData data) {
                        view.hideLoading();
                    }

                    @Override public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doError(Throwable t) {
                        view.hideLoading();
                    }
                });
    }
    /**
     * super.onDestroy runs first, so the base presenter tears down while these references still
     * exist; then the four injected fields are set to null. model and view are not touched here.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        this.dataManager = null;
        this.navigator = null;
        this.userPrefs = null;
        this.application = null;
    }
}
