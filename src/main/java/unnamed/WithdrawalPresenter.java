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
 * Sends the withdrawal screen's requests and hands each answer to its view callback; loading is
 * hidden when a request ends.
 */
@ActivityScope
public class WithdrawalPresenter extends BasePresenter2<WithdrawalContract.Model, WithdrawalContract.WithdrawalView> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public WithdrawalPresenter(WithdrawalContract.Model model, WithdrawalContract.WithdrawalView view, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    /**
     * Loads the accounts a withdrawal can be paid to.
     */
    public void requestAccountList() {
        request(model.getAccountList(), result -> view.showAccountList(result));
    }

    /**
     * Loads the balance that can be withdrawn, the least amount and the fee rate.
     */
    public void requestWithdrawInfo() {
        request(model.getWithdrawInfo(), result -> view.showWithdrawInfo(result));
    }

    /**
     * Asks for a withdrawal of the typed amount to the chosen account.
     */
    public void submitWithdrawal(JsonObject params) {
        request(model.withdraw(params), result -> view.onWithdrawResult(result));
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
