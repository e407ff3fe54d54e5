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
 * Sends the bank card list's requests and hands each answer to its view callback; loading is
 * hidden when a request ends.
 */
@ActivityScope
public class RanksPresenter extends BasePresenter2<RanksContract.Model, RanksContract.View> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public RanksPresenter(RanksContract.Model model, RanksContract.View view, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    /**
     * Loads the account's bank cards.
     */
    public void getRanksList(JsonObject params) {
        request(model.getBankCards(params), result -> view.onRanksLoaded(result));
    }

    /**
     * Deletes the card whose id is in Data.
     */
    public void deleteRank(JsonObject params) {
        request(model.deleteBankCard(params), result -> view.onDeleteResult(result));
    }

    /**
     * Makes the card whose id is in Data the default one.
     */
    public void setDefaultRank(JsonObject params) {
        request(model.setDefaultCard(params), result -> view.onDefaultResult(result));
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
