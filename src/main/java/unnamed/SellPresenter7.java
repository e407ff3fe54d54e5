/*
 * Activity-scoped presenter for the launcher contract. Its model and view go to the superclass,
 * and it keeps four app-wide helpers injected by Dagger.
 */
package unnamed;

import android.app.Application;

import javax.inject.Inject;

@ActivityScope
public class SellPresenter7 extends BasePresenter2<LauncherContract.Model, LauncherContract.LauncherView> {
    public DataManager errorHandler;
    public Application application;
    public AppConfig3 appManager;
    public AppExitHandler imageLoader;

    @Inject
    public SellPresenter7(LauncherContract.Model model, LauncherContract.LauncherView rootView, DataManager errorHandler, Application application, AppConfig3 appManager, AppExitHandler imageLoader) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.appManager = appManager;
        this.imageLoader = imageLoader;
    }

    @Override
    public void onDestroy() {
        // The superclass teardown runs first, and afterwards all four helper fields are null, so
        // later code must not use them.
        super.onDestroy();
        this.errorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }
}
