package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.function.Consumer;

import javax.inject.Inject;

/**
 * The recycled account's detail screen: each request's success goes to one view method; failure and
 * error hide the loading indicator.
 */
@ActivityScope
public class RecycleGoodDetailPresenter extends BasePresenter2<SellDataService.SellDataApi, SellDataService.SellDataCallback> {
    public DataManager dataManager;
    public AppExitHandler exitHandler;
    public AppConfig3 appConfig;
    public Application application;

    @Inject
    public RecycleGoodDetailPresenter(SellDataService.SellDataApi model, SellDataService.SellDataCallback rootView, DataManager dataManager,
                                      Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, rootView);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.exitHandler = appExitHandler;
    }

    /**
     * Runs the request on the io scheduler and hands a successful answer to onSuccess on the main
     * thread.
     */
    public final DisposableObserver<BaseResultData> request(Observable<BaseResultData> observable, final Consumer<BaseResultData> onSuccess) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData baseResultData) {
                        onSuccess.accept(baseResultData);
                    }
                });
    }

    /**
     * The pre-offer information of an account (with a price, before that offer is made).
     */
    public void loadGoodsDetail(JsonObject param) {
        addSubscription(request(model.cancelSellOrder(param), data -> view.onDeleteSuccess(data)));
    }

    /**
     * This merchant's own offer on an account.
     */
    public void loadShopInfo(String goodId) {
        addSubscription(request(model.queryAccountBalance(goodId), data -> view.onUpdateSuccess(data)));
    }

    /**
     * The offers made on an account.
     */
    public void loadOfferHistory(String goodId) {
        addSubscription(request(model.queryCardInfo(goodId), data -> view.onWithdrawRecordLoaded(data)));
    }

    /**
     * The user's real-name status.
     */
    public void loadAuthStatus() {
        addSubscription(request(model.loadSellCategories(), data -> view.onUploadSuccess(data)));
    }

    /**
     * An account in detail.
     */
    public void loadPreOfferInfo(String goodId) {
        addSubscription(request(model.queryRecordDetail(goodId), data -> view.onDetailLoaded(data)));
    }

    /**
     * Takes one's own account off recycling.
     */
    public void cancelRecycle(String goodId) {
        addSubscription(request(model.queryWithdrawRecord(goodId), data -> view.onCancelSuccess(data)));
    }

    /**
     * Revokes this merchant's offer.
     */
    public void revokeOffer(String offerId) {
        addSubscription(request(model.deleteSellRecord(offerId), data -> view.onBalanceLoaded(data)));
    }

    /**
     * Submits the real name and id card number.
     */
    public void authRealName(JsonObject param) {
        addSubscription(request(model.uploadSellInfo(param), data -> view.onStatusLoaded(data)));
    }

    /**
     * Sells one's own account to the highest offer.
     */
    public void sellToHighest(JsonObject param) {
        addSubscription(request(model.submitSellOrder(param), data -> view.onSubmitSuccess(data)));
    }

    /**
     * Makes an offer on an account.
     */
    public void submitOffer(JsonObject param) {
        addSubscription(request(model.updateSellOrder(param), data -> view.onCategoriesLoaded(data)));
    }

    /**
     * The shop of an account's merchant.
     */
    public void loadMerchantInfo(String merId) {
        addSubscription(request(model.queryOrderStatus(merId), data -> view.onCardInfoLoaded(data)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.dataManager = null;
        this.exitHandler = null;
        this.appConfig = null;
        this.application = null;
    }
}
