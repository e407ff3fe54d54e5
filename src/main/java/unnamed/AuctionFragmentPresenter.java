/*
 * Presenter of the auction tab that fetches the account's own information. requestUserInfo
 * subscribes to the model's getCustomInfoForMine call and registers the observer through
 * addSubscription. The answer comes back on the main thread to the view. onDestroy runs the base
 * teardown before dropping the four app references it keeps.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Presenter of the auction tab: asks for the account's information and hands it to the view.
 */
@ActivityScope
public class AuctionFragmentPresenter extends BasePresenter2<AuctionContract.Model, AuctionContract.View> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public AuctionFragmentPresenter(AuctionContract.Model model, AuctionContract.View view, DataManager dataManager,
                                    Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    public void requestUserInfo(JsonObject params) {
        // subscribeWith in userInfoObserver already starts the request; this line only registers
        // the returned observer.
        addSubscription(userInfoObserver(params));
    }

    /**
     * The answer goes to showUserInfo; any failure only hides the loading.
     */
    public final DisposableObserver<BaseResultData> userInfoObserver(JsonObject params) {
        // Subscribing on the io scheduler keeps the network call off the main thread, and
        // observing on the main thread lets the view touch its widgets.
        return model.getCustomInfoForMine(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.showUserInfo(data);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.dataManager = null;
        this.application = null;
        this.appConfig = null;
        this.appExitHandler = null;
    }
}
