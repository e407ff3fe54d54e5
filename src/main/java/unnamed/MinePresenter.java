/*
 * Presenter for the mine screen. Each public request method takes an Observable from the model and
 * passes it to subscribe. There it runs on the io scheduler and is delivered on the main thread,
 * and the returned observer is registered with addSubscription. A small integer tag chooses which
 * view callback gets a successful result. onDestroy nulls the four injected references after the
 * base cleanup.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Presenter of the "mine" tabs: the user's profile, the recycling service status and the
 * real-name check. Each answer goes to the view on the main thread.
 */
@ActivityScope
public class MinePresenter extends BasePresenter2<MineContract.MineModel, MineContract.MineView> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public MinePresenter(MineContract.MineModel model, MineContract.MineView view, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    public void getUserInfo() {
        // Tag 1 sends the answer to showUserInfo.
        addSubscription(subscribe(model.getUserInfo(), 1));
    }

    public void getOpenServiceStatus(String serviceId) {
        // Tag 2 sends the answer to onOpenServiceResult.
        addSubscription(subscribe(model.getOpenServiceStatus(serviceId), 2));
    }

    public void submitRealNameAuth(JsonObject body) {
        // Tag 3 sends the answer to showResultMessage.
        addSubscription(subscribe(model.submitRealNameAuth(body), 3));
    }

    /**
     * The observer returned here is already subscribed, so the request is sent as soon as this
     * method returns. LoadingSubscriber receives the application and view; doSuccess is the only
     * hook overridden.
     */
    public final DisposableObserver<BaseResultData> subscribe(Observable<BaseResultData> request, final int which) {
        return request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        // Any tag other than 1 or 2 falls through to showResultMessage, so which =
                        // 7 behaves the same as 3.
                        if (which == 1) {
                            view.showUserInfo(data);
                        } else if (which == 2) {
                            view.onOpenServiceResult(data);
                        } else {
                            view.showResultMessage(data);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, while these fields are still set.
        super.onDestroy();
        this.dataManager = null;
        this.appExitHandler = null;
        this.appConfig = null;
        this.application = null;
    }
}
