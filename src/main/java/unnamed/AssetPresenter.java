package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.function.Consumer;

import javax.inject.Inject;

/**
 * Sends the asset screen's requests and hands each answer to its view callback; loading is hidden when
 * a request ends.
 */
@ActivityScope
public class AssetPresenter extends BasePresenter2<AssetContract.Model, AssetContract.View> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public AssetPresenter(AssetContract.Model model, AssetContract.View view, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    /**
     * Loads the figures of the deposit voucher account.
     */
    public void loadDepositInfo(JsonObject params) {
        request(model.getDepositInfo(params), result -> view.onCustomMoneyInfoV2(result));
    }

    /**
     * Loads the figures of the trade payment account.
     */
    public void loadTradeInfo(JsonObject params) {
        request(model.getTradeInfo(params), result -> view.onCustomMoneyInfoV2(result));
    }

    /**
     * Loads the figures of a company account, whose id is in Data.
     */
    public void loadCustomInfo(JsonObject params) {
        request(model.getCustomInfo(params), result -> view.onCustomMoneyInfo(result));
    }

    /**
     * Loads a page of the deposit voucher's money history.
     */
    public void loadDepositHistory(JsonObject params) {
        request(model.getDepositHistory(params), result -> view.onCustomHistory(result));
    }

    /**
     * Loads a page of the trade payment account's money history.
     */
    public void loadTradeHistory(JsonObject params) {
        request(model.getTradeHistory(params), result -> view.onCustomHistory(result));
    }

    /**
     * Loads a page of a company account's money history.
     */
    public void loadCustomHistory(JsonObject params) {
        request(model.getCustomHistory(params), result -> view.onCustomHistory(result));
    }

    /**
     * Loads a page of the deposit voucher's money applications.
     */
    public void loadDefaultPayments(JsonObject params) {
        request(model.getDefaultPayments(params), result -> view.onDefaultPayment(result));
    }

    /**
     * Loads a page of the applications of the account named by Keyword and type.
     */
    public void loadPaymentList(JsonObject params) {
        request(model.getPaymentList(params), result -> view.onPaymentList(result));
    }

    /**
     * Loads the bank cards that can recharge the trade payment account.
     */
    public void loadPaymentInfo(JsonObject params) {
        request(model.getPaymentInfo(params), result -> view.onPayCardInfo(result));
    }

    /**
     * Asks whether the chosen bank recharges online, by transfer or not at all.
     */
    public void checkSupportPay(JsonObject params) {
        request(model.checkSupportPay(params), result -> view.onSupportPayResult(result));
    }

    /**
     * Runs the call off the main thread and hands a successful answer to onSuccess.
     */
    public final void request(Observable<BaseResultData> call, Consumer<BaseResultData> onSuccess) {
        addSubscription(call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        onSuccess.accept(result);
                    }
                }));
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
