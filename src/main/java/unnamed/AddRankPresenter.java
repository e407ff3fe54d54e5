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
 * Sends the add-card screen's requests and hands each answer to its view callback; loading is
 * hidden when a request ends.
 */
@ActivityScope
public class AddRankPresenter extends BasePresenter2<AccountContract3.AccountApi, AccountContract3.AccountView> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public AddRankPresenter(AccountContract3.AccountApi model, AccountContract3.AccountView view, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    /**
     * Saves the new card.
     */
    public void addBankCard(JsonObject params) {
        request(model.requestLogin(params), result -> view.onLoginResult(result));
    }

    /**
     * Loads the provinces.
     */
    public void loadProvinces(JsonObject params) {
        request(model.requestRegister(params), result -> view.onRegisterResult(result));
    }

    /**
     * Loads the banks.
     */
    public void loadBanks(JsonObject params) {
        request(model.requestLogout(params), result -> view.onDeleteResult(result));
    }

    /**
     * Sends an SMS code to the phone of the account.
     */
    public void sendVerifyCode(JsonObject params) {
        request(model.requestCode(params), result -> view.onFailure(result));
    }

    /**
     * Loads the branches of a bank in a city.
     */
    public void getBranchList(JsonObject params) {
        request(model.requestUpdate(params), result -> view.onUpdateResult(result));
    }

    /**
     * Loads the cities of a province.
     */
    public void getCityList(JsonObject params) {
        request(model.requestDetail(params), result -> view.onCodeResult(result));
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
