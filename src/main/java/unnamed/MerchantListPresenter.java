package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.function.Consumer;

import javax.inject.Inject;

/**
 * My merchant services: each request's success goes to one view method; failure and error hide
 * the loading indicator.
 */
@ActivityScope
public class MerchantListPresenter extends BasePresenter2<MerchantListContract.Model, MerchantListContract.View> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler exitHandler;

    @Inject
    public MerchantListPresenter(MerchantListContract.Model model, MerchantListContract.View rootView, DataManager dataManager,
                                 Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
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
     * The services the account opened.
     */
    public void getServiceList() {
        addSubscription(request(model.getServiceList(), data -> view.onServiceListLoaded(data)));
    }

    /**
     * The merchant's own shop, for its deposit.
     */
    public void getShopInfo() {
        addSubscription(request(model.getShopInfo(), data -> view.onShopInfoLoaded(data)));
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
