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
 * Sends the wallet's requests and hands each answer to its view callback; loading is hidden when
 * a request ends.
 */
@ActivityScope
public class WalletPresenter extends BasePresenter2<SellContract.Presenter, SellContract.View2> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public WalletPresenter(SellContract.Presenter model, SellContract.View2 view, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    /**
     * Loads the balances.
     */
    public void loadData() {
        request(model.loadRecords(), result -> view.showLoadedData(result));
    }

    /**
     * Loads which pay types are open, before the recharge sheet opens.
     */
    public void loadRecharge() {
        request(model.loadDetail(), result -> view.showPayConfig(result));
    }

    /**
     * Creates a recharge of the typed amount with the chosen pay type.
     */
    public void submitRecharge(JsonObject params) {
        request(model.submitRequest(params), result -> view.showUpdate(result));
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
