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
 * Sends the checkout screen's requests and hands each answer to its view callback; loading is
 * hidden when a request ends.
 */
@ActivityScope
public class CashierPresenter extends BasePresenter2<CashierContract.Model, CashierContract.View> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public CashierPresenter(CashierContract.Model model, CashierContract.View view, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    /**
     * Loads which pay types are open.
     */
    public void fetchPayConfig() {
        request(model.getPayConfig(), result -> view.onPayConfigResult(result));
    }

    /**
     * Pays an order with the chosen pay type.
     */
    public void payForOrder(JsonObject params) {
        request(model.payOrder(params), result -> view.onOrderPaymentResult(result));
    }

    /**
     * Pays a merchant service with the chosen pay type.
     */
    public void payForService(JsonObject params) {
        request(model.payService(params), result -> view.onRechargeResult(result));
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
}
