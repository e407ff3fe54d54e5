/*
 * Starts an auction page request for the list screen and passes the answer on. requestList builds
 * the observer and registers it with the base presenter. The call runs on the IO scheduler, and
 * its result reaches the view's onResultData on the main thread. onDestroy releases the injected
 * objects after the base presenter's own teardown.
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
 * Presenter of an auction list: asks for a page and hands the answer to the view.
 */
@ActivityScope
public class AuctionListPresenter extends BasePresenter2<AuctionListContract.Model, AuctionListContract.View> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public AuctionListPresenter(AuctionListContract.Model model, AuctionListContract.View view, DataManager dataManager,
                                Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    public void requestList(JsonObject params) {
        // listObserver has already started the request, so addSubscription receives an observer
        // that is running.
        addSubscription(listObserver(params));
    }

    /**
     * The page goes to onResultData; loading is hidden after every outcome.
     */
    public final DisposableObserver<BaseResultData> listObserver(JsonObject params) {
        // subscribeWith subscribes at once, so calling listObserver by itself also sends the
        // request; the view's methods are invoked on the main thread.
        return model.getAuctionInfoPaging(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onResultData(data);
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
