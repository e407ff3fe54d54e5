package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter of the listing picker. The screen chains its requests: games, then the trade types of
 * a game (loadAttributes), then that game's filter attributes (loadTradeTypes), then listings.
 */
@ActivityScope
public class MyGoodsListPresenter extends BasePresenter2<GoodsListContract.Model, GoodsListContract.View> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public MyGoodsListPresenter(GoodsListContract.Model model, GoodsListContract.View view, DataManager dataManager,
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

    /** Asks for the trade types of the game; the answer goes to onTradeTypeResult. */
    public void loadAttributes(String gameCateId) {
        request(model.getTradeTypes(gameCateId), 1);
    }

    /** Asks for the filter attributes of the game; the answer goes to onAttributeResult. */
    public void loadTradeTypes(Map<String, Object> params) {
        request(model.getAttributes(params), 2);
    }

    public void loadGoods(JsonObject params) {
        request(model.getGoods(params), 3);
    }

    /**
     * Subscribes to one request; which view method gets the answer is chosen by kind: 0 games,
     * 1 trade types, 2 attributes, 3 listings.
     */
    public final void request(Observable<BaseResultData> observable, int kind) {
        addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData data) {
                        if (kind == 0) {
                            view.onCategoryResult(data);
                        } else if (kind == 1) {
                            view.onTradeTypeResult(data);
                        } else if (kind == 2) {
                            view.onAttributeResult(data);
                        } else {
                            view.onGoodsResult(data);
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
