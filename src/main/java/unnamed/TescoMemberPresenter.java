/*
 * Drives the member record screen: each public method sends one request through the contract
 * model, subscribes on the io scheduler, delivers on the main thread, and passes a successful
 * BaseResultData to the matching view callback. Each subscription is handed to addSubscription,
 * and a LoadingSubscriber built from the application and the view receives the result before
 * doSuccess forwards it. The four extra fields are only stored here and cleared in onDestroy.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Loads the account's member record and the province names for it.
 */
@ActivityScope
public class TescoMemberPresenter extends BasePresenter2<TescoMemberContract.Model, TescoMemberContract.View> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public TescoMemberPresenter(TescoMemberContract.Model model, TescoMemberContract.View view, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    /**
     * Checks whether a qualification of the account is due.
     */
    public void requestInitData(JsonObject params) {
        // requestLogin is the qualification-due check; observeOn puts doSuccess, and so
        // onInitDataResult, on the main thread.
        addSubscription(model.requestLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onInitDataResult(result);
                    }
                }));
    }

    /**
     * Loads the provinces, to name the record's province.
     */
    public void getProvinceList(JsonObject params) {
        // requestRegister is the province list request, and its result reaches
        // onProvinceListResult.
        addSubscription(model.requestRegister(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onProvinceListResult(result);
                    }
                }));
    }

    /**
     * Loads the account's member record.
     */
    public void getMemberInfo(JsonObject params) {
        // requestReset is the custom auth info request, and the view receives its result as the
        // member record through onMemberInfoResult.
        addSubscription(model.requestReset(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.onMemberInfoResult(result);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // The base class teardown runs first, and only then are the extra references dropped.
        super.onDestroy();
        this.dataManager = null;
        this.application = null;
        this.appConfig = null;
        this.appExitHandler = null;
    }
}
