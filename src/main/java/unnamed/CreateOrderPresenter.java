package unnamed;

import android.app.Application;

import com.account.sell.R;
import com.account.sell.base.RrsBaseDisposeSubscriber;
import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.function.Consumer;

import javax.inject.Inject;

/**
 * Sends the create-order screen's requests and hands each answer to its view callback. Only the
 * order details and the quantity check end the loading when they end; the order and the offline
 * payment run on under one loading that the screen ends itself, so these end it only on an error.
 */
@ActivityScope
public class CreateOrderPresenter extends BasePresenter2<CreateOrderContract.Model, CreateOrderContract.View> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public CreateOrderPresenter(CreateOrderContract.Model model, CreateOrderContract.View view, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    /** Loads the discounts the product has for an order. */
    public void getPreference(JsonObject params) {
        request(model.getPreference(params), false, result -> view.onPreferenceLoaded(result));
    }

    /** Loads the product, the managers and the balance for the order. */
    public void getOrderDetail(JsonObject params) {
        request(model.getOrderDetail(params), true, result -> view.onOrderDetailLoaded(result));
    }

    /** Checks the quantity of an offline order. */
    public void checkQuantity(JsonObject params) {
        request(model.checkQuantity(params), true, result -> view.onQuantityChecked(result));
    }

    /** Makes the order. */
    public void createOrder(JsonObject params) {
        request(model.createOrder(params), false, result -> view.onOrderCreated(result));
    }

    /** Loads the orders to pay with the balance to pay them from. */
    public void getSapBalance(JsonObject params) {
        request(model.getSapBalance(params), false, result -> view.onSapBalanceLoaded(result));
    }

    /** Pays the offline order from the balance. */
    public void payBySapBalance(JsonObject params) {
        request(model.payBySapBalance(params), false, result -> view.onSapPaid(result));
    }

    /** Loads the status of the order. */
    public void getOrderStatus(JsonObject params) {
        request(model.getOrderStatus(params), false, result -> view.onOrderStatusLoaded(result));
    }

    /**
     * Runs the call off the main thread and hands a successful answer to onSuccess; loading ends
     * on an error, and when the call ends where endsLoading is set.
     */
    public final void request(Observable<BaseResultData> call, boolean endsLoading, Consumer<BaseResultData> onSuccess) {
        addSubscription(call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override
                    public void doNoNet() {
                        ToastUtils3.showToast(application.getString(R.string.str_no_network));
                        view.hideLoading();
                    }

                    @Override
                    public void doSuccess(BaseResultData result) {
                        onSuccess.accept(result);
                    }

                    @Override
                    public void doFailure(BaseResultData result) {
                        view.hideLoading();
                    }

                    @Override
                    public void doError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {
                        if (endsLoading) {
                            view.hideLoading();
                        }
                    }
                }));
    }
}
