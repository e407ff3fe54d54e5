/*
 * Builds the notice list presenter in the constructor through two memoized providers. The first
 * holds what the module makes of a new NoticeListModel, and the second builds AuctionPresenter2
 * over it. Both read the captured app component and module only when first asked, which happens in
 * inject.
 */
package unnamed;

import com.account.sell.mvp.ui.activity.NoticeListActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hand-wired component of the notice list: the app-wide objects come from AppComponent2, the
 * screen and its model from the SellViewModule; the presenter is built once per component.
 */
public final class DaggerSellComponent {
    /**
     * Caches the module's result for a NoticeListModel; AuctionPresenter2 takes it as its first
     * argument.
     */
    public final Provider<SellContract2.SellListPresenter> modelProvider;

    public final Provider<AuctionPresenter2> presenterProvider;

    public DaggerSellComponent(Builder builder) {
        // Captured for the lambdas below; none of its getters run during construction.
        final AppComponent2 component = builder.appComponent;
        final SellViewModule module = builder.sellViewModule;
        // The NoticeListModel is created inside the lambda, so it exists only once the presenter
        // is first asked for, and only the module's result is kept.
        this.modelProvider = DoubleCheck.provider(() -> module.provideModel(new NoticeListModel(component.apiService(),
                component.accountModel(), component.gson(), component.application())));
        // provideView and the app getters run only when the presenter is first created, since
        // DoubleCheck caches the result.
        this.presenterProvider = DoubleCheck.provider(() -> new AuctionPresenter2(modelProvider.get(), module.provideView(),
                component.dataManager(), component.application(), component.appConfig(), component.appExitHandler()));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(NoticeListActivity activity) {
        // The injector is given the provider, not a presenter, so any presenter it reads is the
        // one cached instance.
        NoticeListActivityMembersInjector.create(presenterProvider).injectMembers(activity);
    }

    public static final class Builder {
        public AppComponent2 appComponent;

        /**
         * Required; build checks it before the app component.
         */
        public SellViewModule sellViewModule;

        public Builder appComponent(AppComponent2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * A null argument throws NullPointerException here rather than in build.
         */
        public Builder sellViewModule(SellViewModule sellViewModule) {
            this.sellViewModule = Preconditions.checkNotNull(sellViewModule);
            return this;
        }

        /**
         * Fails early when either input is missing.
         */
        public DaggerSellComponent build() {
            // Checked first, so the module is the input named when both are missing.
            if (sellViewModule == null) {
                throw new IllegalStateException(SellViewModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new DaggerSellComponent(this);
        }
    }
}
