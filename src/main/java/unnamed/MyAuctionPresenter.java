/*
 * Loads the account's auctions one page at a time. getAuctionList builds the subscription in
 * auctionListObserver and hands it to addSubscription of BasePresenter2. The request runs on the
 * io scheduler, and its answer reaches the view on the main thread through a LoadingSubscriber
 * bound to application and view. The page and the keyword travel in the JsonObject, so the
 * presenter keeps no page state.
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
 * Presenter of the account's auctions: asks for a page and hands the answer to the view.
 */
@ActivityScope
public class MyAuctionPresenter extends BasePresenter2<MyAuctionContract.Model, MyAuctionContract.AuctionView> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public MyAuctionPresenter(MyAuctionContract.Model model, MyAuctionContract.AuctionView view, DataManager dataManager,
                              Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    public void getAuctionList(JsonObject params) {
        // Each call adds a new subscription and does not dispose earlier ones.
        addSubscription(auctionListObserver(params));
    }

    /**
     * The page goes to onAuctionListResult; loading is hidden after every outcome.
     */
    public final DisposableObserver<BaseResultData> auctionListObserver(JsonObject params) {
        return model.getPagingMyAuction(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onAuctionListResult(data);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.dataManager = null;
        // Cleared after the base teardown; auctionListObserver reads application, so no page may
        // be requested after onDestroy.
        this.application = null;
        this.appConfig = null;
        this.appExitHandler = null;
    }
}
