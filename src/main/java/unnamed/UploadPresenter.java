/*
 * Drives the qualifications screen. Each public method passes its arguments to one
 * UploadContract.Model call, runs it on the io scheduler, and delivers a success to one view
 * method on the main thread through a LoadingSubscriber, whose subscription goes to
 * addSubscription. The four methods share no state besides model, view and application, so calls
 * don't wait for each other, and the answers of parallel calls may come back in any order.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * Loads a company's qualifications and submits, uploads or deletes one at a time.
 */
@ActivityScope
public class UploadPresenter extends BasePresenter2<UploadContract.Model, UploadContract.View2> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public UploadPresenter(UploadContract.Model model, UploadContract.View2 view, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    /**
     * Loads the qualifications bound to a company.
     */
    public void loadQualifications(JsonObject params) {
        // Work runs on io and delivery on main, because the view methods change the screen, which
        // Android allows only on the main thread.
        addSubscription(model.resetPassword(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        // The answer to model.resetPassword, which is the company info request,
                        // goes to showLoginResult.
                        view.showLoginResult(result);
                    }
                }));
    }

    /**
     * Submits one qualification with its expiry date and picture.
     */
    public void submitQualification(JsonObject params) {
        addSubscription(model.register(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        // The answer to model.register, which is the single qualification upload,
                        // goes to showRegisterResult.
                        view.showRegisterResult(result);
                    }
                }));
    }

    /**
     * Deletes a qualification's picture.
     */
    public void deleteQualificationPicture(JsonObject params) {
        addSubscription(model.sendCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        // The answer to model.sendCode, which is the image deletion, goes to
                        // showCodeResult.
                        view.showCodeResult(result);
                    }
                }));
    }

    /**
     * Uploads a qualification picture of the company customId.
     */
    public void uploadQualification(String customId, MultipartBody.Part part) {
        addSubscription(model.uploadFile(customId, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        // The answer to model.uploadFile goes to showUploadResult.
                        view.showUploadResult(result);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // application is read when each LoadingSubscriber is made, so it is null for any request
        // started after this. dataManager, appConfig and appExitHandler are never read in this
        // class.
        this.dataManager = null;
        this.application = null;
        this.appConfig = null;
        this.appExitHandler = null;
    }
}
