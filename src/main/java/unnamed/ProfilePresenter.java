/*
 * Drives a view with two model requests: an argument-free info load and a profile update taking a
 * parameter map, each registered through addSubscription. Both chains run the model call on the io
 * scheduler and deliver on the main thread. Results pass through an RrsBaseDisposeSubscriber whose
 * success hook calls a view callback and whose failure, error and finally hooks hide the loading
 * indicator. onDestroy drops the injected references after the base cleanup.
 */
package unnamed;

import android.app.Application;

import com.account.sell.R;
import com.account.sell.base.RrsBaseDisposeSubscriber;
import com.account.sell.bean.BaseResultData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ProfilePresenter extends BasePresenter2<VisitorListContract.Model, VisitorListContract.View> {
    public DataManager dataManager;
    public AppExitHandler navigator;
    public AppConfig3 cacheManager;
    public Application application;

    /**
     * Model and view are handed to BasePresenter2; Application is needed by every subscriber and
     * by the no-network toast.
     */
    @Inject
    public ProfilePresenter(VisitorListContract.Model model, VisitorListContract.View view, DataManager mDataManager, Application application, AppConfig3 mCacheManager, AppExitHandler navigator) {
        super(model, view);
        this.dataManager = mDataManager;
        this.application = application;
        this.cacheManager = mCacheManager;
        this.navigator = navigator;
    }

    /**
     * The params map goes unchanged to model.updateProfile, and the request starts as soon as
     * submitUpdate subscribes.
     */
    public void requestUpdate(Map<String, Object> params) {
        addSubscription(submitUpdate(params));
    }

    /**
     * Each call issues a new request and registers a new observer.
     */
    public void loadInfo() {
        addSubscription(fetchInfo());
    }

    /**
     * subscribeWith starts the call immediately and returns the subscriber, so the caller gets a
     * disposable handle to an already running request.
     */
    public final DisposableObserver<BaseResultData> fetchInfo() {
        return model.getInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        // Success of the info request is reported through onVisitorNumLoaded.
                        view.onVisitorNumLoaded(data);
                    }

                    @Override
                    public void doFailure(BaseResultData data) {

                        // The failure result is not passed on; the view only stops its loading
                        // indicator.
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable error) {

                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        // Needs application to still be set when the hook fires, because the
                        // message is read from its resources.
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doFinally() {

                        view.hideLoading();
                    }
                });
    }

    public final DisposableObserver<BaseResultData> submitUpdate(Map<String, Object> params) {
        return model.updateProfile(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doSuccess(BaseResultData data) {
                        // The update result is delivered through onVisitorListLoaded rather than a
                        // separate update callback.
                        view.onVisitorListLoaded(data);
                    }

                    @Override
                    public void doFailure(BaseResultData data) {

                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable error) {

                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doFinally() {

                        view.hideLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first; clearing the fields afterwards stops the presenter from holding
        // the Application.
        super.onDestroy();
        this.dataManager = null;
        this.navigator = null;
        this.cacheManager = null;
        this.application = null;
    }
}
