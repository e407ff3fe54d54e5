package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Presenter of the seller's listing detail. Each request runs on the io scheduler; its answer
 * reaches the view on the main thread, and failures only hide the loading dialog.
 */
@ActivityScope
public class MyGoodDetailPresenter extends BasePresenter2<MyGoodDetailContract.Model, MyGoodDetailContract.View> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public MyGoodDetailPresenter(MyGoodDetailContract.Model model, MyGoodDetailContract.View view, DataManager dataManager,
                                 Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    public void getGoodsDetail(String id) {
        request(model.getGoodsDetail(id), 0);
    }

    public void getShopInfo() {
        request(model.getShopInfo(), 1);
    }

    public void productUp(String id) {
        request(model.productUp(id), 2);
    }

    public void productDown(String id) {
        request(model.productDown(id), 3);
    }

    /**
     * Subscribes to one request; which view method gets the answer is chosen by kind: 0 detail,
     * 1 shop, 2 put on sale, 3 taken off sale.
     */
    public final void request(Observable<BaseResultData> observable, int kind) {
        addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        if (kind == 0) {
                            view.onGoodsDetailLoaded(data);
                        } else if (kind == 1) {
                            view.onShopInfoLoaded(data);
                        } else if (kind == 2) {
                            view.onProductUpResult(data);
                        } else {
                            view.onProductDownResult(data);
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.dataManager = null;
        this.appExitHandler = null;
        this.appConfig = null;
        this.application = null;
    }
}
