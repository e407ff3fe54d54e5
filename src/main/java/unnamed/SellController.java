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
 * The merchant service screens: each request's success goes to one view method; failure and error
 * hide the loading indicator.
 */
@ActivityScope
public class SellController extends BasePresenter2<Adapter.ApiService, Adapter.CacheService> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler exitHandler;

    @Inject
    public SellController(Adapter.ApiService model, Adapter.CacheService rootView, DataManager dataManager, Application application,
                          AppConfig3 appConfig, AppExitHandler appExitHandler) {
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
     * The merchant's own shop, for its deposit.
     */
    public void getShopInfo() {
        addSubscription(request(model.getShopInfo(), data -> view.showShopInfo(data)));
    }

    /**
     * The merchant services offered.
     */
    public void getServiceList() {
        addSubscription(request(model.getServiceList(), data -> view.showServiceList(data)));
    }

    /**
     * A merchant service in detail.
     */
    public void getServiceDetail(String serviceId) {
        addSubscription(request(model.getServiceDetail(serviceId), data -> view.showServiceDetail(data)));
    }

    /**
     * Whether the account opened a merchant service.
     */
    public void checkService(String serviceId) {
        addSubscription(request(model.checkService(serviceId), data -> view.showCheckStatus(data)));
    }

    /**
     * What buying a merchant service at one of its prices comes to.
     */
    public void preBuyService(JsonObject params) {
        addSubscription(request(model.preBuyService(params), data -> view.showPreBuy(data)));
    }

    /**
     * The business manager's contact.
     */
    public void getBusinessInfo() {
        addSubscription(request(model.getBusinessInfo(), data -> view.onCommitLoaded(data)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.dataManager = null;
        this.application = null;
        this.appConfig = null;
        this.exitHandler = null;
    }
}
