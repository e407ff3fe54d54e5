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
 * Sends the deposit search's requests and hands each answer to its view callback; loading is hidden
 * when a request ends.
 */
@ActivityScope
public class DepositPresenter extends BasePresenter2<CollectionContract.Model, CollectionContract.SellView> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public DepositPresenter(CollectionContract.Model model, CollectionContract.SellView view, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    /**
     * Loads a page of the customer deposits of the company in ErpCode (all when empty).
     */
    public void fetchDeposits(JsonObject params) {
        request(model.getDepositQtyListWeb(params), result -> view.onDepositListLoaded(result));
    }

    /**
     * Loads the companies to filter by.
     */
    public void queryCompanies(JsonObject params) {
        request(model.getSelectCompanyForWeb(params), result -> view.onCompaniesLoaded(result));
    }

    /**
     * Creates a pickup (lading) order for part of a deposit.
     */
    public void createPickupOrder(JsonObject params) {
        request(model.saveLadingOrder(params), result -> view.onPickupOrderCreated(result));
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
