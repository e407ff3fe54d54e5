package unnamed;

import android.app.Application;

import javax.inject.Inject;

/**
 * Presenter of the product centre. The centre only hosts the product lists, which send their own
 * requests, so it has none.
 */
@ActivityScope
public class ProductCenterPresenter extends BasePresenter2<ProductCenterContract.Model, ProductCenterContract.ProductCenterView> {
    public DataManager dataManager;
    public Application application;
    public AppConfig3 appConfig;
    public AppExitHandler appExitHandler;

    @Inject
    public ProductCenterPresenter(ProductCenterContract.Model model, ProductCenterContract.ProductCenterView view,
            DataManager dataManager, Application application, AppConfig3 appConfig, AppExitHandler appExitHandler) {
        super(model, view);
        this.dataManager = dataManager;
        this.application = application;
        this.appConfig = appConfig;
        this.appExitHandler = appExitHandler;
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
