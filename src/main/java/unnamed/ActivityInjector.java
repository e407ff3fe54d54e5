/*
 * Presenter with an @Inject constructor. It passes the after-sales model and the Binding view to
 * BasePresenter2 and keeps four app-wide objects. Dagger creates it once per screen scope.
 */
package unnamed;

import android.app.Application;

import javax.inject.Inject;

/**
 * The after-sales presenter: holds the after-sales requests (ApiPresenter) and the screen.
 */
@ActivityScope
public class ActivityInjector extends BasePresenter2<ApiContract.Presenter, Binding> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public ActivityInjector(ApiContract.Presenter model, Binding view, DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
    }

    /**
     * Base teardown runs first, while the four fields are still set. They are nulled afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.dataManager = null;
        this.application = null;
        this.appConfig = null;
        this.appExitHandler = null;
    }
}
