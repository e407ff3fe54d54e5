/*
 * Turns the cars screen's requests into view callbacks. Each public method subscribes to a
 * CarsModel Observable on the IO scheduler, switches results to the main thread, and on success
 * calls the matching view method. The disposable goes to addSubscription in BasePresenter2, and
 * the ResultSubscriber inner class builds its LoadingSubscriber from this presenter's application
 * and view.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Presenter of my cars: the paged list and deleting one.
 */
@ActivityScope
public class CarsPresenter extends BasePresenter2<CarsContract.Model, CarsContract.View> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public CarsPresenter(CarsContract.Model model, CarsContract.View view, DataManager dataManager, Application application,
            AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    public void getCarsList(JsonObject params) {
        // observeOn the main thread is what lets doSuccess touch the view; without it the callback
        // would run on an IO thread.
        addSubscription(model.getCarsList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultSubscriber() {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onCarsListResult(data);
                    }
                }));
    }

    public void deleteCar(JsonObject params) {
        addSubscription(model.deleteCar(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultSubscriber() {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onDeleteCarResult(data);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // The base class tears down first; after this, application is null, so a request started
        // later hands ResultSubscriber a null application.
        super.onDestroy();
        this.dataManager = null;
        this.application = null;
        this.appConfig = null;
        this.appExitHandler = null;
    }

    /**
     * Ends the loading state however the request ends; each request gives its own success step.
     */
    public abstract class ResultSubscriber extends LoadingSubscriber {
        /**
         * As a non-static inner class, it reads the presenter's application and view at the moment
         * each request is made.
         */
        public ResultSubscriber() {
            super(application, view);
        }
    }
}
