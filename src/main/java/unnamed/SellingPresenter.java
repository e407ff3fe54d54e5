package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Presenter of the seller's listings on sale. Each request runs on the io scheduler; its answer
 * reaches the view on the main thread, and failures only hide the loading dialog.
 */
@ActivityScope
public class SellingPresenter extends BasePresenter2<SellingContract.Model, SellingContract.SellView> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public SellingPresenter(SellingContract.Model model, SellingContract.SellView view, DataManager dataManager,
                            Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    public void loadCategories() {
        request(model.getCategories(), 0);
    }

    public void fetchProducts(JsonObject params) {
        request(model.getProducts(params), 1);
    }

    public void offShelfProduct(String id) {
        request(model.offShelf(id), 2);
    }

    /**
     * Subscribes to one request; which view method gets the answer is chosen by kind: 0 games,
     * 1 listings, 2 taken off the shelf.
     */
    public final void request(Observable<BaseResultData> observable, int kind) {
        addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        if (kind == 0) {
                            view.onCategoriesLoaded(data);
                        } else if (kind == 1) {
                            view.onProductsLoaded(data);
                        } else {
                            view.onOffShelfResult(data);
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
