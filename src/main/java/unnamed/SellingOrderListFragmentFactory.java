/*
 * A Dagger factory that creates a new SellingOrderListPresenterImpl on every get(), taking one
 * value from each of six providers and passing them to the constructor in field order. The static
 * create method wraps the same six providers in a new factory.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SellingOrderListFragmentFactory implements Factory<SellingOrderListPresenterImpl> {

    /**
     * Field names do not match the provided types; only each provider's position in the
     * constructor call in get() decides which argument it fills.
     */
    public final Provider<RecoveryContract.ContractModel> activityProvider;
    public final Provider<RecoveryContract.ContractView> presenterProvider;
    public final Provider<DataManager> dataProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<AppConfig3> repositoryProvider;
    public final Provider<AppExitHandler> contextProvider;

    public SellingOrderListFragmentFactory(
            Provider<RecoveryContract.ContractModel> model, Provider<RecoveryContract.ContractView> contractView,
            Provider<DataManager> dataRepo, Provider<Application> application, Provider<AppConfig3> cacheStore,
            Provider<AppExitHandler> context) {
        this.activityProvider = model;
        this.presenterProvider = contractView;
        this.dataProvider = dataRepo;
        this.applicationProvider = application;
        this.repositoryProvider = cacheStore;
        this.contextProvider = context;
    }

    @Override
    public SellingOrderListPresenterImpl get() {
        // Each call asks every provider again, so whether dependencies are shared depends on how
        // those providers are scoped.
        return new SellingOrderListPresenterImpl(activityProvider.get(),presenterProvider.get(),dataProvider.get(),applicationProvider.get(),repositoryProvider.get(),contextProvider.get());
    }

    public static Factory<SellingOrderListPresenterImpl> create(
            Provider<RecoveryContract.ContractModel> contractModel, Provider<RecoveryContract.ContractView> sellingOrderListView,
            Provider<DataManager> dataRepo, Provider<Application> application, Provider<AppConfig3> cacheStore,
            Provider<AppExitHandler> context) {
        return new SellingOrderListFragmentFactory(contractModel,sellingOrderListView,dataRepo,application,cacheStore,context);
    }


}
