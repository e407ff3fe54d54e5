/*
 * Turns the sell screen's actions into network calls on the SellApiService model and sends the
 * results back to the SellApiView. Each public action method calls a builder that starts the
 * request and passes the returned observer to addSubscription. Each builder runs the call on the
 * io scheduler and delivers results on the Android main thread, where success goes to one view
 * callback, failure and error hide the loading indicator, and a missing network shows a toast.
 * onDestroy clears the injected references after the base class has finished its own teardown.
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

import okhttp3.RequestBody;

@ActivityScope
public class SellPresenter2 extends BasePresenter2<SellApi.SellApiService, SellApi.SellApiView> {
    /**
     * Only application is read in the shown code: it is the constructor argument of every
     * RrsBaseDisposeSubscriber and the source of the no-network message. All four references are
     * set to null in onDestroy.
     */
    public DataManager repository;
    public Application application;
    public AppConfig3 userPreferences;
    public AppExitHandler resourceCache;

    /**
     * model and view go to BasePresenter2, and the builders below read them back as its model and
     * view fields.
     */
    @Inject
    public SellPresenter2(SellApi.SellApiService model, SellApi.SellApiView view, DataManager repository, Application application, AppConfig3 userPreferences, AppExitHandler resourceCache) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.userPreferences = userPreferences;
        this.resourceCache = resourceCache;
    }


    /**
     * subscribeWith subscribes as soon as loadItems returns, so the request is already running
     * when addSubscription receives the observer.
     */
    public void load() {
        addSubscription(loadItems());
    }

    public void save(JsonObject jsonObject) {
        addSubscription(saveJson(jsonObject));
    }

    public void update(JsonObject jsonObject) {
        addSubscription(updateJson(jsonObject));
    }

    /**
     * Unlike load, save and update, the upload path leaves doFinally empty, so its loading
     * indicator is hidden only through doFailure or doError.
     */
    public void upload(RequestBody body) {
        addSubscription(uploadBody(body));
    }

    /**
     * Sends the request body through uploadFile and passes a successful response to
     * view.onSuccess.
     */
    public final DisposableObserver<BaseResultData> uploadBody(RequestBody body) {
        return model.uploadFile(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData response) {
                        view.onSuccess(response);
                    }

                    @Override
                    public void doFailure(BaseResultData response) {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable throwable) {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        // No-network handling only shows a toast and does not call hideLoading.
                        ToastUtils3.show(application.getString(R.string.str_no_network));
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
     * super.onDestroy runs before the fields are cleared, so the base class still has them during
     * its own teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.repository = null;
        this.resourceCache = null;
        this.userPreferences = null;
        this.application = null;
    }


    /**
     * Fetches the options through fetchOptions and passes a successful response to view.onLoaded.
     * hideLoading is called from doFailure, doError and doFinally.
     */
    public final DisposableObserver<BaseResultData> loadItems() {
        return model.fetchOptions()
                .subscribeOn(Schedulers.io())// 访问网络，子线程
                .observeOn(AndroidSchedulers.mainThread())// 更新ui，主线程
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData response) {
                        view.onLoaded(response);
                    }

                    @Override
                    public void doFailure(BaseResultData response) {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable throwable) {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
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
     * Posts jsonObject through postForm and passes a successful response to view.onEmpty.
     */
    public final DisposableObserver<BaseResultData> saveJson(JsonObject jsonObject) {
        return model.postForm(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData response) {
                        view.onEmpty(response);
                    }

                    @Override
                    public void doFailure(BaseResultData response) {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable throwable) {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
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
     * Posts jsonObject through postJson. The successful response goes to view.onFailure, which is
     * the callback this path uses for success.
     */
    public final DisposableObserver<BaseResultData> updateJson(JsonObject jsonObject) {
        return model.postJson(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData response) {
                        view.onFailure(response);
                    }

                    @Override
                    public void doFailure(BaseResultData response) {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable throwable) {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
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
