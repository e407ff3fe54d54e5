/*
 * Presenter for the search results screen. Each public request method asks the model for one kind
 * of data (game categories, trade types, choice attributes or a product list), runs the call on
 * the io scheduler and delivers it on the Android main thread. A successful answer goes to the
 * matching view callback. Every subscription is registered through the base presenter's
 * addSubscription, and every subscriber is a ResultSubscriber built from this presenter's
 * application and view. onDestroy clears the injected helpers after the base teardown.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter of the search results: each request's answer goes to its own view callback.
 */
@ActivityScope
public class SearchDetailPresenter extends BasePresenter2<SearchDetailContract.Model, SearchDetailContract.DetailView> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public SearchDetailPresenter(SearchDetailContract.Model model, SearchDetailContract.DetailView view, DataManager dataManager,
                                 Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    /**
     * tradeType goes to the model unchanged; only a success reaches onGameCategories, and every
     * other outcome is left to LoadingSubscriber.
     */
    public void getGameCategories(String tradeType) {
        addSubscription(model.getGameCategories(tradeType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultSubscriber() {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onGameCategories(data);
                    }
                }));
    }

    public void getTradeTypes(String gameId) {
        addSubscription(model.getTradeTypes(gameId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultSubscriber() {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onTradeTypes(data);
                    }
                }));
    }

    /**
     * The map is handed to the model as given, so the caller builds all of the request's keys.
     */
    public void getChoiceAttributes(Map<String, Object> params) {
        addSubscription(model.getChoiceAttributes(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultSubscriber() {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onChoiceAttributes(data);
                    }
                }));
    }

    public void getProductList(JsonObject params) {
        addSubscription(model.getProductList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultSubscriber() {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        view.onProductList(data);
                    }
                }));
    }

    /** Hides the loading state whatever the answer; the caller gives the success step. */
    public abstract class ResultSubscriber extends LoadingSubscriber {
        /**
         * As an inner class it reads the presenter's application and view when it is constructed,
         * so it has to be created before onDestroy clears application.
         */
        public ResultSubscriber() {
            super(application, view);
        }
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, while the fields are still set; any request started after
        // this would build a ResultSubscriber with a null application.
        super.onDestroy();
        this.dataManager = null;
        this.application = null;
        this.appConfig = null;
        this.appExitHandler = null;
    }
}
