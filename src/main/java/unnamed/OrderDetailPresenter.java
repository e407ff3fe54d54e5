/*
 * Sends a JSON request through the model's register call and reports the outcome to the
 * RegisterView. loadOrder builds the subscription with requestData and hands it to
 * addSubscription. The network work runs on the io scheduler and callbacks arrive on the Android
 * main thread. Success passes the response to showRegisterResult, and failure, error and the
 * finally hook each hide the loading indicator. A missing network shows a toast. onDestroy drops
 * the injected references.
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
public class OrderDetailPresenter extends BasePresenter2<RegisterContract.RegisterModel, RegisterContract.RegisterView> {


    public DataManager model2;
    public Application mApplication;
    public AppConfig3 preferences;
    public AppExitHandler helper;

    @Inject
    public OrderDetailPresenter(RegisterContract.RegisterModel model, RegisterContract.RegisterView rootView, DataManager model2, Application application, AppConfig3 preferences, AppExitHandler helper) {
        super(model, rootView);
        this.model2 = model2;
        this.mApplication = application;
        this.preferences = preferences;
        this.helper = helper;
    }

    public final RrsBaseDisposeSubscriber<BaseResultData> requestData(JsonObject jsonObject) {
        // subscribeWith starts the request at once and returns the subscriber itself, which is
        // what the caller receives.
        return model.register(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(mApplication) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void doSuccess(BaseResultData response) {
                        view.showRegisterResult(response);
                    }

                    @Override
                    public void doFailure(BaseResultData response) {
                        view.hideLoading();
                    }

                    @Override
                    public void doNoNet() {
                        // The message text comes from the Application's string resources, so this
                        // callback reads mApplication.
                        ToastUtils3.showToast(mApplication.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping these references lets the objects be collected even if the presenter stays
        // reachable.
        this.model2 = null;
        this.helper = null;
        this.preferences = null;
        this.mApplication = null;
    }

    public void loadOrder(JsonObject jsonObject) {
        // The request is already running when addSubscription receives the subscriber.
        addSubscription(requestData(jsonObject));
    }
}
