/*
 * Runs the three requests of the password change. sendCode, verifyCode and modifyPwd each pass the
 * model's Observable for their JsonObject to request. request subscribes on the io scheduler,
 * delivers on the main thread and forwards a successful BaseResultData to the view callback of the
 * same step. Each subscription goes to addSubscription of BasePresenter2. The presenter keeps no
 * state between the steps, so the order send, verify, modify is left to the view.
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

/**
 * Sends the SMS code, checks it and saves the new login password.
 */
@ActivityScope
public class ModifyPwdPresenter extends BasePresenter2<ModifyPwdContract.Model, ModifyPwdContract.PwdView> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    /**
     * Model and view go to BasePresenter2; of the other four, only application is read here, by
     * request.
     */
    @Inject
    public ModifyPwdPresenter(ModifyPwdContract.Model model, ModifyPwdContract.PwdView view, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    public void sendCode(JsonObject params) {
        addSubscription(request(model.sendCode(params), result -> view.onSendCodeResult(result)));
    }

    public void verifyCode(JsonObject params) {
        addSubscription(request(model.verifyCode(params), result -> view.onVerifyCodeResult(result)));
    }

    public void modifyPwd(JsonObject params) {
        addSubscription(request(model.modifyPwd(params), result -> view.onModifyPwdResult(result)));
    }

    /**
     * Runs the request on the io scheduler and hands its answer to the view on the main thread.
     */
    public final RrsBaseDisposeSubscriber<BaseResultData> request(Observable<BaseResultData> observable, Consumer<BaseResultData> onSuccess) {
        // subscribeWith returns the LoadingSubscriber itself, which each of the three callers
        // hands to addSubscription.
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        onSuccess.accept(result);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown; request reads application, so no request may start
        // after onDestroy.
        this.dataManager = null;
        this.application = null;
        this.appConfig = null;
        this.appExitHandler = null;
    }
}
