package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Presenter of the seller's listings off the shelf. Each request runs on the io scheduler; its answer
 * reaches the view on the main thread, and failures only hide the loading dialog.
 */
@ActivityScope
public class ShelvesListPresenter extends BasePresenter2<SellingContract.Model, ShelvesListContract.View> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public ShelvesListPresenter(SellingContract.Model model, ShelvesListContract.View view, DataManager dataManager,
                               Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    public void requestCategories() {
        request(model.getCategories(), 0);
    }

    /**
     * The listings query still waiting for its answer; a new one drops it, so the answer of an
     * older category or page never reaches the view.
     */
    public Disposable pendingProductList;

    public void requestProductList(JsonObject params) {
        if (pendingProductList != null) {
            pendingProductList.dispose();
        }
        pendingProductList = request(model.getProducts(params), 1);
    }

    public void relistProduct(String id) {
        request(model.relist(id), 2);
    }

    public void deleteProduct(String id) {
        request(model.delete(id), 3);
    }

    /**
     * Subscribes to one request and returns it; which view method gets the answer is chosen by
     * kind: 0 games, 1 listings, 2 put back on sale, 3 deleted.
     */
    public final Disposable request(Observable<BaseResultData> observable, int kind) {
        Disposable request = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        if (kind == 0) {
                            view.onCategoriesLoaded(data);
                        } else if (kind == 1) {
                            view.onProductListLoaded(data);
                        } else if (kind == 2) {
                            view.onSaveResult(data);
                        } else {
                            view.onRemoveResult(data);
                        }
                    }
                });
        addSubscription(request);
        return request;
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
