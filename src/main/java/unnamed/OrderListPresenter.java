/*
 * Fetches a page of the seller's orders and hands it to the view. getOrderList builds an observer
 * from the model's Observable and registers it with the base presenter through addSubscription.
 * The request runs on an IO thread, and the LoadingSubscriber handles the answer on the main
 * thread.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter of the seller's orders: asks for a page and hands the answer to the view.
 */
@ActivityScope
public class OrderListPresenter extends BasePresenter2<OrderListContract.Model, OrderListContract.View2> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public OrderListPresenter(OrderListContract.Model model, OrderListContract.View2 view, DataManager dataManager,
                              Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    public void getOrderList(Map<String, Object> params) {
        // Each call starts its own request, so two calls in a row leave two requests in flight and
        // two results reaching the view.
        addSubscription(orderListObserver(params));
    }

    /**
     * Loading is hidden after every outcome; a successful answer goes to onOrderListResult.
     */
    public final DisposableObserver<BaseResultData> orderListObserver(Map<String, Object> params) {
        return model.getOrderList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onOrderListResult(data);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first, and then the four injected helpers are released.
        super.onDestroy();
        this.dataManager = null;
        this.application = null;
        this.appConfig = null;
        this.appExitHandler = null;
    }
}
