/*
 * Presenter for a product list screen that sends create, delete and list calls through the model
 * and reports the results to the view. Each request method builds an Rx chain that runs the model
 * call on the io scheduler, delivers on the main thread and subscribes a RrsBaseDisposeSubscriber
 * subclass. The returned disposable goes to addSubscription. Success forwards the BaseResultData
 * to a view method, failure and error hide loading, and no network shows a toast. onDestroy runs
 * base cleanup, then drops the injected references.
 */
package unnamed;

import android.app.Application;

import com.account.sell.R;
import com.account.sell.base.RrsBaseDisposeSubscriber;
import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@PerActivity
public class SellPresenter4 extends BasePresenter2<ProductListContract.Model, ProductListContract.ProductListView> {

    /**
     * All four are set by the constructor and cleared in onDestroy. Within this class only
     * application is read, by each subscriber and by the no-network toast.
     */
    public DataManager dataSource;
    public Application application;
    public AppConfig3 userManager;
    public AppExitHandler schedulers;

    /**
     * The field names differ from the parameter names: dataSource holds repositoryManager,
     * userManager holds the AppConfig3, and schedulers holds rxErrorHandler.
     */
    @Inject
    public SellPresenter4(ProductListContract.Model model, ProductListContract.ProductListView rootView, DataManager repositoryManager,
                          Application application, AppConfig3 userManager, AppExitHandler rxErrorHandler) {
        super(model, rootView);
        this.dataSource = repositoryManager;
        this.application = application;
        this.userManager = userManager;
        this.schedulers = rxErrorHandler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.dataSource = null;
        this.schedulers = null;
        this.userManager = null;
        this.application = null;
    }


    /**
     * subscribeWith starts the request as soon as buildCreate returns the observer, so the call is
     * already running when addSubscription receives it.
     */
    public void requestCreate(JsonObject params) {
        addSubscription(buildCreate(params));
    }

    public final DisposableObserver<BaseResultData> buildCreate(JsonObject params) {

        // subscribeOn puts model.create on an io thread, and observeOn moves every callback to the
        // main thread, so the view methods run there.
        return model.create(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                                   @Override
                                   public void doSuccess(BaseResultData t) {
                                       view.onMemberInfo(t);
                                   }

                                   // Failure and error hide loading, but doFinally is empty here.
                                   // On success only onMemberInfo is called, so loading state
                                   // is left to the view.
                                   @Override
                                   public void doFailure(BaseResultData t) {
                                       view.hideLoading();
                                   }

                                   @Override
                                   public void doError(Throwable throwable) {
                                       view.hideLoading();
                                   }

                                   @Override
                                   public void doNoNet() {
                                       // With no network it only shows a toast from
                                       // R.string.str_no_network and does not call hideLoading.
                                       ToastUtils3.showToast(application.getString(R.string.str_no_network));
                                   }

                                   @Override
                                   public void doFinally() {
                                   }
                                   @Override
                                   public void onComplete() {
                                       super.onComplete();
                                   }
                               }
                );
    }


    /**
     * Same flow as requestCreate, but with model.delete.
     */
    public void requestDelete(JsonObject params) {
        addSubscription(buildDelete(params));
    }

    /**
     * Same shape as buildCreate. On success only onCustomInfo runs, and loading is hidden only
     * on failure or error.
     */
    public final DisposableObserver<BaseResultData> buildDelete(JsonObject params) {

        // Runs model.delete with the same io and main-thread scheduling as create.
        return model.delete(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                                   @Override
                                   public void doSuccess(BaseResultData t) {
                                       view.onCustomInfo(t);
                                   }

                                   @Override
                                   public void doFailure(BaseResultData t) {
                                       view.hideLoading();
                                   }

                                   @Override
                                   public void doError(Throwable throwable) {
                                       view.hideLoading();
                                   }

                                   @Override
                                   public void doNoNet() {
                                       ToastUtils3.showToast(application.getString(R.string.str_no_network));
                                   }

                                   @Override
                                   public void doFinally() {
                                   }
                                   @Override
                                   public void onComplete() {
                                       super.onComplete();
                                   }
                               }
                );
    }

    /**
     * Same flow again, using model.list.
     */
    public void requestList(JsonObject params) {
        addSubscription(buildList(params));
    }

    /**
     * Unlike create and delete, list also hides loading in doFinally, through dismissLoading: the
     * progress that the view showed before its first request.
     */
    public final DisposableObserver<BaseResultData> buildList(JsonObject params) {

        return model.list(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                                   @Override
                                   public void doSuccess(BaseResultData t) {
                                       // The loaded data goes to onProductsLoaded, and the dismiss
                                       // happens in doFinally, not here.
                                       view.onProductsLoaded(t);
                                   }

                                   @Override
                                   public void doFailure(BaseResultData t) {
                                       view.hideLoading();
                                   }

                                   @Override
                                   public void doError(Throwable throwable) {
                                       view.hideLoading();
                                   }

                                   @Override
                                   public void doNoNet() {
                                       ToastUtils3.showToast(application.getString(R.string.str_no_network));
                                   }

                                   // Of the three request chains, only list gives doFinally a
                                   // body; create and delete leave it empty.
                                   @Override
                                   public void doFinally() {
                                       //隐藏加载框
                                       view.dismissLoading();
                                   }
                                   @Override
                                   public void onComplete() {
                                       super.onComplete();
                                   }
                               }
                );
    }
}
