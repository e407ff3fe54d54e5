package unnamed;

import android.app.Application;

import javax.inject.Inject;

@l5
public class SellPresenter7 extends mr<SellPresenterContract.Model, SellPresenterContract.View> {
    public pb5 errorHandler;
    public Application application;
    public uj2 appManager;
    public ze imageLoader;

    @Inject
    public SellPresenter7(SellPresenterContract.Model model, SellPresenterContract.View rootView, pb5 errorHandler, Application application, uj2 appManager, ze imageLoader) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.appManager = appManager;
        this.imageLoader = imageLoader;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }
}
