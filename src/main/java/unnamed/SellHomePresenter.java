/*
 * Presenter that pairs a SellHomeModel with its view. Dagger injects the model, the view and four
 * collaborators, and onDestroy clears those four after the base teardown.
 */
package unnamed;

import android.app.Application;

import javax.inject.Inject;

@ActivityScope
public class SellHomePresenter extends BasePresenter2<SellHomeContract.SellHomeModel, SellHomeContract.SellHomeView> {

    public DataManager dataSource;
    public Application application;
    public AppConfig3 appExecutors;
    public AppExitHandler prefs;

    @Inject
    public SellHomePresenter(SellHomeContract.SellHomeModel model, SellHomeContract.SellHomeView rootView, DataManager dataSource, Application application, AppConfig3 appExecutors, AppExitHandler prefs) {
        super(model, rootView);
        this.dataSource = dataSource;
        this.application = application;
        this.appExecutors = appExecutors;
        this.prefs = prefs;
    }

    /**
     * 提供释放资源.
     */
    @Override
    public void onDestroy() {
        // Base teardown runs first; the four injected references are then set to null so the
        // presenter stops holding them.
        super.onDestroy();
        this.dataSource = null;
        this.prefs = null;
        this.appExecutors = null;
        this.application = null;
    }
}
