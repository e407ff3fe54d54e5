/*
 * Feeds the profile screens. Each public method chooses a UserInfoContract.Model call and the view
 * callback for its answer. request does the threading and returns the subscriber that
 * addSubscription takes.
 */
package unnamed;

import android.app.Application;

import com.account.sell.base.RrsBaseDisposeSubscriber;
import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.function.Consumer;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * Loads the shop profile, sends one edited field and uploads a picture.
 */
@ActivityScope
public class UserInfoPresenter extends BasePresenter2<UserInfoContract.Model, UserInfoContract.View> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public UserInfoPresenter(UserInfoContract.Model model, UserInfoContract.View view, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    public void loadShopInfo() {
        addSubscription(request(model.getShopInfo(), result -> view.onShopInfoLoaded(result)));
    }

    public void updateUserInfo(JsonObject params) {
        // Each call is its own request, so two edits sent quickly run side by side and their
        // onUpdateResult calls may come in either order.
        addSubscription(request(model.updateUserInfo(params), result -> view.onUpdateResult(result)));
    }

    public void uploadFile(MultipartBody body) {
        // MultipartBody is an OkHttp RequestBody, so it goes to model.uploadFile without
        // conversion.
        addSubscription(request(model.uploadFile(body), result -> view.onUploadResult(result)));
    }

    /**
     * Runs the request on the io scheduler and hands its answer to the view on the main thread.
     */
    public final RrsBaseDisposeSubscriber<BaseResultData> request(Observable<BaseResultData> observable, Consumer<BaseResultData> onSuccess) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        // onSuccess is a java.util.function.Consumer called synchronously on the
                        // main thread, so it cannot throw checked exceptions.
                        onSuccess.accept(result);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.dataManager = null;
        // application feeds each new LoadingSubscriber, so requests started after this get null
        // for it. The other three fields are not read in this class.
        this.application = null;
        this.appConfig = null;
        this.appExitHandler = null;
    }
}
