/*
 * Presenter that sends a bill change through the model and hands the server's answer to the view.
 * The request is subscribed on the io scheduler, observed on the main thread and registered with
 * addSubscription. The inner ResultSubscriber binds LoadingSubscriber to this presenter's
 * application and view, so each request supplies only its success step.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Presenter of changing a bill.
 */
@ActivityScope
public class ModifyBillController extends BasePresenter2<ModifyBillContract.Model, ModifyBillContract.View> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public ModifyBillController(ModifyBillContract.Model model, ModifyBillContract.View view, DataManager dataManager, Application application,
            AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    public void modifyBill(JsonObject params) {
        // Subscribes right away; the observer that subscribeWith returns is what addSubscription
        // keeps.
        addSubscription(model.modifyBill(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultSubscriber() {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        // Runs on the main thread because of observeOn, so the view can touch UI
                        // here.
                        view.onModifySuccess(data);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, while these references are still set.
        super.onDestroy();
        this.dataManager = null;
        this.application = null;
        this.appConfig = null;
        this.appExitHandler = null;
    }

    /**
     * Ends the loading state however the request ends; each request gives its own success step.
     */
    public abstract class ResultSubscriber extends LoadingSubscriber {
        /**
         * The class is inner rather than static, so this constructor reads the presenter's
         * application and view fields as they are when the subscriber is created.
         */
        public ResultSubscriber() {
            super(application, view);
        }
    }
}
