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
    public void loadPreOfferInfo(JsonObject param) {
        addSubscription(request(model.preorderRecoveryProduct(param), data -> view.onPreOfferInfoLoaded(data)));
    }

    /**
     * This merchant's own offer on an account.
     */
    public void loadOwnOffer(String goodId) {
        addSubscription(request(model.getMerchantOffer(goodId), data -> view.onOwnOfferLoaded(data)));
    }

    /**
     * The offers made on an account.
     */
    public void loadOfferHistory(String goodId) {
        addSubscription(request(model.getRecoveryProductOffer(goodId), data -> view.onOfferHistoryLoaded(data)));
    }

    /**
     * The user's real-name status.
     */
    public void loadAuthStatus() {
        addSubscription(request(model.checkCert(), data -> view.onAuthStatusLoaded(data)));
    }

    /**
     * An account in detail.
     */
    public void loadGoodsDetail(String goodId) {
        addSubscription(request(model.getRecoveryProductDetail(goodId), data -> view.onRecoveryDetailLoaded(data)));
    }

    /**
     * Takes one's own account off recycling.
     */
    public void cancelRecycle(String goodId) {
        addSubscription(request(model.takeRecoveryProductOffSale(goodId), data -> view.onCancelRecycleSuccess(data)));
    }

    /**
     * Revokes this merchant's offer.
     */
    public void revokeOffer(String offerId) {
        addSubscription(request(model.cancelMerchantOffer(offerId), data -> view.onRevokeOfferSuccess(data)));
    }

    /**
     * Submits the real name and id card number.
     */
    public void authRealName(JsonObject param) {
        addSubscription(request(model.applyCert(param), data -> view.onAuthRealNameSuccess(data)));
    }

    /**
     * Sells one's own account to the highest offer.
     */
    public void sellToHighest(JsonObject param) {
        addSubscription(request(model.confirmRecoveryOfferPrice(param), data -> view.onSellToHighestSuccess(data)));
    }

    /**
     * Makes an offer on an account.
     */
    public void submitOffer(JsonObject param) {
        addSubscription(request(model.submitRecoveryOfferPrice(param), data -> view.onSubmitOfferSuccess(data)));
    }

    /**
     * The shop of an account's merchant.
     */
    public void loadMerchantInfo(String merId) {
        addSubscription(request(model.getMerchantBasicInfo(merId), data -> view.onMerchantInfoLoaded(data)));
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
