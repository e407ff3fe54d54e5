/*
 * Presenter for the phone change screen. sendCode, verifyCurrentPhone and modifyPhone each pass
 * the model's Observable and a view callback to request(). request() runs the call on the io
 * scheduler, observes it on the main thread and subscribes a LoadingSubscriber whose success step
 * calls that callback. Each subscribed observer is registered with addSubscription.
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
 * Sends the codes, checks the current phone and binds the new one.
 */
@ActivityScope
public class ModifyMobilePresenter extends BasePresenter2<ModifyMobileContract.Model, ModifyMobileContract.ModifyMobileView> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public ModifyMobilePresenter(ModifyMobileContract.Model model, ModifyMobileContract.ModifyMobileView view, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    public void sendCode(String phone) {
        // The lambda reads the view field when the answer arrives, not when the request starts.
        addSubscription(request(model.sendCode(phone), result -> view.showSendCodeResult(result)));
    }

    public void verifyCurrentPhone(JsonObject params) {
        // The view gets the answer through showVerifyPhoneResult.
        addSubscription(request(model.verifyCurrentPhone(params), result -> view.showVerifyPhoneResult(result)));
    }

    public void modifyPhone(JsonObject params) {
        // The view gets the answer through showModifyPhoneResult.
        addSubscription(request(model.modifyPhone(params), result -> view.showModifyPhoneResult(result)));
    }

    /**
     * Runs the request on the io scheduler and hands its answer to the view on the main thread.
     */
    public final RrsBaseDisposeSubscriber<BaseResultData> request(Observable<BaseResultData> observable, Consumer<BaseResultData> onSuccess) {
        // onSuccess is java.util.function.Consumer, not an RxJava type, so it cannot throw checked
        // exceptions. The Observable is subscribed here, so the request starts before this method
        // returns, and callers pass the result to addSubscription for it to be kept.
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        // Called on the main thread because of observeOn above.
                        onSuccess.accept(result);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the four injected references are released.
        super.onDestroy();
        this.dataManager = null;
        this.application = null;
        this.appConfig = null;
        this.appExitHandler = null;
    }
}
