/*
 * Presenter for sending and checking verification codes. Each public request builds a subscriber
 * for a model call, runs the call on the io scheduler, delivers the callbacks on the Android main
 * thread and hands the subscriber to addSubscription. A success is passed to the view
 * (onSendCodeResult or onSetPwdResult). A failure or error only hides the loading indicator, and a
 * missing network shows a toast. onDestroy clears the application and helper references, so
 * requests must be made before it runs.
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

@ActivityScope
public class RequestPresenter extends BasePresenter2<ProvidedData.ProvidedModel, ProvidedData.ProvidedItem> {

    public AppConfig3 cacheManager;
    public Application application;
    public AppExitHandler prefs;
    public DataManager repository;
    @Inject
    public RequestPresenter(ProvidedData.ProvidedModel model, ProvidedData.ProvidedItem view
            , DataManager repository, Application application, AppConfig3 cacheManager, AppExitHandler prefs) {
        super(model, view);
        this.repository = repository;
        this.application = application;
        this.cacheManager = cacheManager;
        this.prefs = prefs;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the presenter drops its references to the Application
        // and the injected helpers. The builders and the no-network callbacks read application, so
        // they fail if they run after this point.
        this.repository = null;
        this.prefs = null;
        this.cacheManager = null;
        this.application = null;
    }

    public void requestCode(JsonObject params){
        addSubscription(buildCodeSubscriber(params));
    }

    public final RrsBaseDisposeSubscriber<BaseResultData> buildCodeSubscriber(JsonObject params){
        // subscribeOn moves the model call to the io scheduler, and observeOn returns every
        // callback to the main thread because the callbacks touch the view. subscribeWith returns
        // the subscriber itself, and that subscriber is what gets registered.
        return model.sendCode(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        // Shows the no-network message from the application's string resources. It
                        // does not touch the loading indicator itself.
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseresultdata) {
                        view.onSendCodeResult(baseresultdata);
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultEntity) {
                        // hideLoading is called here and again in doFinally. If both run for one
                        // request, the view's hideLoading must tolerate repeated calls.
                        view.hideLoading();

                    }

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Same pipeline as requestCode, except that it calls model.checkCode and reports a success
     * through onSetPwdResult.
     */
    public void verifyCode(JsonObject params){
        addSubscription(buildVerifySubscriber(params));
    }

    public final RrsBaseDisposeSubscriber<BaseResultData> buildVerifySubscriber(JsonObject params){
        return model.checkCode(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData baseresultdata) {
                        view.onSetPwdResult(baseresultdata);
                    }

                    @Override
                    public void doFailure(BaseResultData baseResultEntity) {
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
                });
    }

}
