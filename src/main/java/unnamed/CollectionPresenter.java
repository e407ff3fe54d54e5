/*
 * Drives the footprints screen by pairing the model of CollectionListContract with the view of
 * CollectionContract. loadCollections asks the model for a page of viewed listings, runs it on the
 * io scheduler and observes it on the main thread. It then sends each successful result to
 * view.showList and registers the subscription through addSubscription. The view's delete and
 * cancel callbacks are never called from this class.
 */
package unnamed;

import android.app.Application;

import com.account.sell.bean.BaseResultData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

/**
 * Loads the listings the user looked at, page by page, for the footprints screen.
 */
@ActivityScope
public class CollectionPresenter extends BasePresenter2<CollectionListContract.Model, CollectionContract.View> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public CollectionPresenter(CollectionListContract.Model model, CollectionContract.View view, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    /**
     * Loads a page of footprints (limit, page).
     */
    public void loadCollections(Map<String, Object> params) {
        // Calls getFootprintList, not getCollectionList, although the view callback is showList.
        // The params map is passed through unchanged.
        addSubscription(model.getFootprintList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber(application, view) {
                    @Override
                    public void doSuccess(BaseResultData result) {
                        view.showList(result);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.dataManager = null;
        this.application = null;
        this.appConfig = null;
        this.appExitHandler = null;
    }
}
