/*
 * Runs product keyword searches through the model and reports the result to the view. search wraps
 * requestSearch and hands the returned subscriber to addSubscription, so the base presenter holds
 * it. onDestroy clears the injected references after the base cleanup. requestSearch passes
 * application to its subscriber, so calling it after onDestroy passes null.
 */
package unnamed;

import android.app.Application;

import com.account.sell.R;
import com.account.sell.base.RrsBaseDisposeSubscriber;
import com.account.sell.bean.BaseResultData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ActivityScope
public class AuctionPresenter extends BasePresenter2<ReleaseContract.Model, ReleaseContract.View2>
{

    public DataManager repository;
    public Application application;
    public AppConfig3 accountManager;
    public AppExitHandler preferences;


    /**
     * All collaborators arrive through this injected constructor; model and view go to the base
     * class.
     */
    @Inject
    public AuctionPresenter(ReleaseContract.Model model, ReleaseContract.View2 rootView, DataManager repository, Application application,
                          AppConfig3 accountManager, AppExitHandler rxPreferences)
    {
        super(model, rootView);
        this.repository = repository;
        this.application = application;
        this.accountManager = accountManager;
        this.preferences = rxPreferences;

    }

    /**
     * Runs the keyword search on the io scheduler and delivers results on the main thread. Errors
     * and failure responses both end in hideLoading(). With no network, only a toast is shown and
     * the view is not notified. The returned subscriber is the disposable handle.
     */
    public final DisposableObserver<BaseResultData> requestSearch(String productName) {

        return model.searchByKeyword(productName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RrsBaseDisposeSubscriber<BaseResultData>(application) {
                    @Override public void onComplete() {
                        // Completion adds nothing beyond the base subscriber, and doFinally is
                        // empty, so the loading state is changed only by the error and failure
                        // paths.
                        super.onComplete();

                    }

                    @Override
                    public void doError(Throwable e) {
                        // Both the error and failure paths hide loading but do not call showError
                        // or pass the response on to the view.
                        view.hideLoading();
                    }

                    @Override
                    public void doFailure(BaseResultData response) {
                        view.hideLoading();
                    }

                    @Override
                    public void doFinally() {}

                    @Override
                    public void doNoNet() {
                        ToastUtils3.show(application.getString(R.string.str_no_network));
                    }

                    @Override
                    public void doSuccess(BaseResultData response) {
                        // The whole response object goes to the view unchanged; any parsing is
                        // left to onCategoriesLoaded.
                        view.onCategoriesLoaded(response);
                    }
                });
    }

    @Override
    public void onDestroy()
    {
        // The base class cleans up first, then the references are cleared so this presenter no
        // longer points at them.
        super.onDestroy();
        this.repository = null;
        this.preferences = null;
        this.accountManager = null;
        this.application = null;
    }

    public void search(String productName){
        // This is the entry point to use: calling requestSearch directly subscribes too, but the
        // subscription is never passed to addSubscription.
        addSubscription(requestSearch(productName));
    }

}
