/*
 * Presenter for the member identity and bank screen that sends requests through
 * AccountContract2.Model and hands each answer to one AccountContract2.View2 callback. Each
 * builder method runs its model call on the io scheduler, observes on the main thread and
 * subscribes a LoadingSubscriber whose doSuccess calls the matching view method. For example,
 * submitForm feeds register into showDeleteResult. Each requestX method calls its builder and
 * passes the returned observer to addSubscription. The injected services are held until onDestroy
 * clears them.
 */
package unnamed;

import android.app.Application;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * Presenter that sends each JSON request through one model call and passes the outcome to one view
 * callback. The DisposableObserver methods only build the pipeline; the request methods also pass it to
 * addSubscription.
 */
@ActivityScope
public class AddTescoMemberPresenter extends BasePresenter2<AccountContract2.Model, AccountContract2.View2> {

    /**
     * Injected services kept only so onDestroy can drop them; of the four, only application is
     * read, by the subscribers and by the download's network check.
     */
    public DataManager dataStore;
    public Application application;
    public AppConfig3 preferences;
    public AppExitHandler settings;

    @Inject
    public AddTescoMemberPresenter(AccountContract2.Model model, AccountContract2.View2 view, DataManager mDataStore, Application application, AppConfig3 mPreferences, AppExitHandler mSettings) {

        // The base presenter keeps model and view, which every builder method below reads.
        super(model, view);
        this.dataStore = mDataStore;
        this.application = application;
        this.preferences = mPreferences;
        this.settings = mSettings;
    }

    /**
     * subscribeWith in RxJava subscribes at once, so calling this method already starts the
     * request; the returned observer is what the caller can dispose.
     */
    public final DisposableObserver<BaseResultData> submitForm(JsonObject obj) {
        return model.register(obj).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.showDeleteResult(baseResultData);
                    }
                });

    }

    public final DisposableObserver<BaseResultData> updateProfile(JsonObject obj) {
        return model.queryAccount(obj).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.showUploadResult(baseResultData);
                    }
                });

    }

    public final DisposableObserver<BaseResultData> queryList(JsonObject obj) {
        // The model call and the view callback are paired per method, not by name: queryList sends
        // updateProfile and shows its answer through showBindResult.
        return model.updateProfile(obj).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.showBindResult(baseResultData);
                    }
                });

    }

    public final DisposableObserver<BaseResultData> deleteItem(JsonObject obj) {
        return model.submitApplication(obj).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.showUpdateResult(baseResultData);
                    }
                });

    }

    public final DisposableObserver<BaseResultData> uploadRecord(JsonObject obj) {
        return model.deleteAccount(obj).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.showQueryResult(baseResultData);
                    }
                });

    }

    public final DisposableObserver<BaseResultData> fetchDetail(JsonObject obj) {
        return model.bindAccount(obj).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.showLoginResult(baseResultData);
                    }
                });

    }

    public final DisposableObserver<BaseResultData> saveDraft(JsonObject obj) {
        return model.changePassword(obj).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.showChangeResult(baseResultData);
                    }
                });

    }

    public final DisposableObserver<BaseResultData> loadSettings(JsonObject obj) {
        return model.resetPassword(obj).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.showSubmitResult(baseResultData);
                    }
                });

    }

    /**
     * Takes a ready multipart part instead of JSON; the caller builds the part, and only the
     * upload result callback differs from the other methods.
     */
    public final DisposableObserver<BaseResultData> uploadFile(MultipartBody.Part part) {
        return model.uploadImage(part).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        view.showResult(baseResultData);
                    }
                });
    }

    /**
     * This call uses a bare DisposableObserver rather than the base subscriber, so it has no doNoNet or
     * doFinally hooks. Only onError hides loading; a delivered body or a completion leaves loading
     * as it is.
     */
    public final DisposableObserver<ResponseBody> downloadFile(JsonObject obj) {
        // The model call yields a raw ResponseBody, which skips the BaseResultData handling that
        // the other methods' subscriber applies.
        return model.downloadFile(obj).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResponseBody>() {

                    @Override
                    public void onNext(ResponseBody body) {
                        //无网络时只提示，不交给界面处理
                        if (!NetworkUtil.isNetworkAvailable(application)) {
                            // The message comes from the app's string resources through the
                            // application context, so the toast works without the activity.
                            ToastUtils3.show(application.getString(R.string.str_no_network));
                            return;
                        }
                        // The body goes to the view as received; reading it and closing it are
                        // left to the view.
                        view.showDownloadResult(body);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error itself is not shown or logged; the user only sees loading end.
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, while the fields below are still set.
        super.onDestroy();
        // Dropping these references keeps the presenter from holding the application and services
        // once the screen is gone.
        this.dataStore = null;
        this.settings = null;
        this.preferences = null;
        this.application = null;
    }

    /**
     * Each wrapper starts its request by calling the builder and hands the running observer to the
     * base presenter's addSubscription; calling a builder directly starts the same request without
     * that registration.
     */
    public void requestSubmitForm(JsonObject obj) {
        addSubscription(submitForm(obj));
    }

    public void requestUpdateProfile(JsonObject obj) {
        addSubscription(updateProfile(obj));
    }

    public void requestQueryList(JsonObject obj) {
        addSubscription(queryList(obj));
    }

    public void requestDeleteItem(JsonObject obj) {
        addSubscription(deleteItem(obj));
    }

    public void requestUploadRecord(JsonObject obj) {
        addSubscription(uploadRecord(obj));
    }

    public void requestFetchDetail(JsonObject obj) {
        addSubscription(fetchDetail(obj));
    }

    public void requestSaveDraft(JsonObject obj) {
        addSubscription(saveDraft(obj));
    }

    public void requestLoadSettings(JsonObject obj) {
        addSubscription(loadSettings(obj));
    }

    /**
     * Same pattern for the multipart upload, so uploads are registered with the other requests.
     */
    public void requestUploadFile(MultipartBody.Part part) {
        addSubscription(uploadFile(part));
    }

    /**
     * The download is registered like the others even though its observer is not a
     * LoadingSubscriber.
     */
    public void requestDownloadFile(JsonObject obj) {
        addSubscription(downloadFile(obj));
    }
}
