/*
 * Turns the store screen's actions into network calls on the GoodsApiService model and routes each
 * result to a GoodsApiView callback. Each of the six public actions passes the observer from a
 * matching build method to addSubscription. Each build method subscribes immediately on the io
 * scheduler and observes on the Android main thread. In every build method, success goes to a
 * different view callback, while failure, error and doFinally all call hideLoading, and a missing
 * network shows a toast. onDestroy clears the injected references after the base class has
 * finished its own teardown.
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
public class StorePresenter extends BasePresenter2<GoodsApi.GoodsApiService, GoodsApi.GoodsApiView> {
    /**
     * Only application is read in the shown code: it is passed to every RrsBaseDisposeSubscriber
     * and used to look up the no-network string. All four references are set to null in onDestroy.
     */
    public DataManager repository;
    public Application application;
    public AppConfig3 userPreferences;
    public AppExitHandler resourceCache;

    /**
     * model and view are handed to BasePresenter2, and each build method reads them back as its
     * model and view fields.
     */
    @Inject
    public StorePresenter(GoodsApi.GoodsApiService model, GoodsApi.GoodsApiView view, DataManager repository, Application application, AppConfig3 userPreferences, AppExitHandler resourceCache) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.userPreferences = userPreferences;
        this.resourceCache = resourceCache;
    }


    /**
     * Every action follows the same pattern: the build method has already subscribed before
     * addSubscription gets the observer, so registering it does not start the request.
     */
    public void createJson(JsonObject jsonObject) {
        addSubscription(buildJsonRequest(jsonObject));
    }

    /**
     * text reaches fetchByName unchanged.
     */
    public void searchText(String text) {
        addSubscription(buildSearchText(text));
    }

    /**
     * Takes no arguments and loads the full list through fetchAll.
     */
    public void getAccountList() {
        addSubscription(buildLoadAll());
    }

    public void fetchByText(String text) {
        addSubscription(buildFetchByText(text));
    }

    public void submitJson(JsonObject jsonObject) {
        addSubscription(buildSubmitJson(jsonObject));
    }

    /**
     * The RequestBody is passed unchanged to uploadMultipart.
     */
    public void uploadFile(RequestBody body) {
        addSubscription(buildUploadBody(body));
    }

    /**
     * Posts jsonObject through postJsonBody and passes a successful response to view.onRefresh.
     * The return type is RrsBaseDisposeSubscriber here but DisposableObserver in some other
     * builders, and addSubscription accepts both.
     */
    public final RrsBaseDisposeSubscriber<BaseResultData> buildJsonRequest(JsonObject jsonObject) {
        return model.postJsonBody(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData response) {
                        view.onRefresh(response);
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
                        // The no-network path shows only a toast and does not call hideLoading
                        // itself.
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doFinally() {
                        // This call runs along with the hideLoading calls in doFailure and
                        // doError, so those paths may call hideLoading twice.
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Looks up by name through fetchByName and passes a successful response to view.onCancel2,
     * which is the callback this search uses for its results.
     */
    public final RrsBaseDisposeSubscriber<BaseResultData> buildSearchText(String text) {
        return model.fetchByName(text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData response) {
                        view.onCancel2(response);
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
     * Calls fetchAll with no parameters and passes a successful response to view.onLoading. On
     * this path view.onLoading receives the data, and hiding the indicator is left to hideLoading.
     */
    public final DisposableObserver<BaseResultData> buildLoadAll() {
        return model.fetchAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData response) {
                        view.onLoading(response);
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
     * text is sent to fetchDetail unchanged, and success goes to view.onError.
     */
    public final DisposableObserver<BaseResultData> buildFetchByText(String text) {
        // Builds the request the same way as the other builders, with the io scheduler for the
        // call and the main thread for every callback.
        return model.fetchDetail(text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData response) {
                        view.onError(response);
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
     * jsonObject is posted through postJsonPayload, and success goes to view.onComplete.
     */
    public final RrsBaseDisposeSubscriber<BaseResultData> buildSubmitJson(JsonObject jsonObject) {
        // The returned RrsBaseDisposeSubscriber is the object that addSubscription stores for this
        // request.
        return model.postJsonPayload(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doSuccess(BaseResultData response) {
                        view.onComplete(response);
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
     * Sends the body through uploadMultipart and passes a successful response to view.onSuccess.
     * Unlike the upload in the sell presenter, doFinally here also hides the loading indicator.
     */
    public final DisposableObserver<BaseResultData> buildUploadBody(RequestBody body) {
        return model.uploadMultipart(body)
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
     * Clears the references after super.onDestroy, so the base class can still use them during its
     * own teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.repository = null;
        this.resourceCache = null;
        this.userPreferences = null;
        this.application = null;
    }



}
