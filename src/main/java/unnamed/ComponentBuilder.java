/*
 * Assembles screen presenters by hand. The Builder collects AppComponent2 and up to four screen
 * modules, and initialize wraps seven AppComponent2 accessors in null-checking providers. Each
 * inject overload or helper then creates a model and a presenter from those providers plus the
 * view of the module it needs. Modules are checked only when an injection reads them, so a
 * component built with just the app graph fails at that inject with a NullPointerException naming
 * the missing module. Every call builds a new model and presenter, including those wrapped in
 * DoubleCheck, because those wrappers are created inside the call.
 */
package unnamed;

import android.app.Application;

import com.account.sell.mine.ui.activity.MerchantSetActivity;
import com.account.sell.mine.ui.activity.MerchantSetDetailActivity;
import com.account.sell.mine.ui.activity.MyRecoveryActivity;
import com.account.sell.mvp.ui.activity.RegisterActivity;
import com.account.sell.sellaccount.ui.activity.ProductDetailActivity;
import com.account.sell.sellaccount.ui.activity.RecycleAccountPublicActivity;
import com.account.sell.sellaccount.ui.activity.SelectReleaseActivity;
import com.account.sell.sellaccount.ui.activity.SellAccountActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hand-wired component shared by several screens. The app-wide objects come from AppComponent2,
 * the screen from the module set on the builder; each inject overload builds that screen's
 * presenter once per component and hands it to the screen.
 */
public final class ComponentBuilder {
    /**
     * Kept so the inject methods can read the modules at injection time, after construction.
     */
    public final Builder builder;

    /**
     * This and the six providers below are set once in initialize and read by every injection
     * path.
     */
    public Provider<ApiService> apiServiceProvider;

    public Provider<AccountModel2> accountModelProvider;

    public Provider<Gson> gsonProvider;

    public Provider<Application> applicationProvider;

    public Provider<DataManager> dataManagerProvider;

    public Provider<AppConfig3> appConfigProvider;

    public Provider<AppExitHandler> appExitHandlerProvider;

    public ComponentBuilder(Builder builder) {
        this.builder = builder;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * These providers ask AppComponent2 again on every get() and keep nothing.
     */
    public final void initialize(final Builder builder) {
        // build() has already refused a null appComponent, so each lambda below captures a live
        // component.
        final AppComponent2 component = builder.appComponent;
        // A null from the component surfaces at get() as a NullPointerException with this message,
        // not when the provider is created.
        this.apiServiceProvider = () -> Preconditions.checkNotNull(component.apiService(), "Cannot return null from a non-@Nullable component method");
        this.accountModelProvider = () -> Preconditions.checkNotNull(component.accountModel(), "Cannot return null from a non-@Nullable component method");
        this.gsonProvider = () -> Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
        this.applicationProvider = () -> Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
        this.dataManagerProvider = () -> Preconditions.checkNotNull(component.dataManager(), "Cannot return null from a non-@Nullable component method");
        this.appConfigProvider = () -> Preconditions.checkNotNull(component.appConfig(), "Cannot return null from a non-@Nullable component method");
        this.appExitHandlerProvider = () -> Preconditions.checkNotNull(component.appExitHandler(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The presenter of the screens that pick how to sell (ReleaseContract), built from the screen
     * held by the ActivityModule.
     */
    public final AuctionPresenter auctionPresenter() {
        // Fails with a NullPointerException naming ActivityModule if the builder never received
        // one. The check runs on each call, not at build().
        final ActivityModule module = Preconditions.checkNotNull(builder.activityModule, ActivityModule.class.getCanonicalName() + " must be set");
        // The DoubleCheck provider is local, so its caching lasts only for this call: each
        // auctionPresenter() call yields a new ReleaseModelImpl and a new presenter. The model is
        // routed through ModuleProvidesFactory2 with the module.
        Provider<ReleaseContract.Model> modelProvider = DoubleCheck.provider(ModuleProvidesFactory2.create(module,
                () -> new ReleaseModelImpl(apiServiceProvider.get(), accountModelProvider.get(), gsonProvider.get(), applicationProvider.get())));
        // The view type is fixed at this call site through the type argument of provideView.
        return new AuctionPresenter(modelProvider.get(), module.<ReleaseContract.View2>provideView(), dataManagerProvider.get(),
                applicationProvider.get(), appConfigProvider.get(), appExitHandlerProvider.get());
    }

    /**
     * The register screen: its presenter on the register model, and a countdown timer of its own.
     */
    public void inject(RegisterActivity activity) {
        final ActivityModule module = Preconditions.checkNotNull(builder.activityModule, ActivityModule.class.getCanonicalName() + " must be set");
        // The model is built directly for this injection and is not shared with any other screen.
        RegisterContract.Model model = new RegisterAccountModel(apiServiceProvider.get(), accountModelProvider.get(),
                gsonProvider.get(), applicationProvider.get());
        BaseActivityInjector.inject(activity, new RegisterPresenter(model, module.<RegisterContract.View>provideView(),
                dataManagerProvider.get(), applicationProvider.get(), appConfigProvider.get(), appExitHandlerProvider.get()));
        // Set after the presenter is handed over. Each inject call replaces the activity's timer
        // with a new AuctionCountDownTimer.
        activity.countdownTimer = new AuctionCountDownTimer();
    }

    /**
     * SellAccountActivity, SelectReleaseActivity and RecoveryAccountFragment all get an
     * AuctionPresenter, each its own instance.
     */
    public void inject(SellAccountActivity activity) {
        BaseActivityInjector.inject(activity, auctionPresenter());
    }

    public void inject(SelectReleaseActivity activity) {
        // auctionPresenter is passed as a provider, so it runs only when the members injector asks
        // for a presenter, not at this line.
        SelectReleaseActivityMembersInjector.create(this::auctionPresenter).injectMembers(activity);
    }

    public void inject(RecoveryAccountFragment fragment) {
        // The fragment's field is set directly, without BaseActivityInjector.
        fragment.presenter = auctionPresenter();
    }

    public void inject(RecycleAccountPublicActivity activity) {
        final ActivityModule module = Preconditions.checkNotNull(builder.activityModule, ActivityModule.class.getCanonicalName() + " must be set");
        // SellModelFactory receives the provider objects themselves rather than their values, so
        // the app-wide objects are fetched when the model is built.
        Provider<SellModel> modelProvider = DoubleCheck.provider(SellModelFactory.create(apiServiceProvider, accountModelProvider, gsonProvider, applicationProvider));
        // modelProvider::get and module::provideView adapt the model and the view to providers.
        // Both DoubleCheck wrappers are local, so the presenter is built by the get() below and is
        // not reused by later calls.
        Provider<RecycleAccountPresenter> presenterProvider = DoubleCheck.provider(ControllerFactory.create(modelProvider::get, module::provideView,
                dataManagerProvider, applicationProvider, appConfigProvider, appExitHandlerProvider));
        BaseActivityInjector.inject(activity, presenterProvider.get());
    }

    /**
     * The auction tab, its presenter built from the screen that the AuctionModule holds.
     */
    public void inject(AuctionFragment fragment) {
        // Reads builder.module, the AuctionModule, not the ActivityModule. A component built
        // without one fails here with a NullPointerException.
        final AuctionModule module = Preconditions.checkNotNull(builder.module, AuctionModule.class.getCanonicalName() + " must be set");
        // The SellAccountModel passes through module.provideModel before it reaches the presenter.
        fragment.presenter = new AuctionFragmentPresenter(module.provideModel(new SellAccountModel(apiServiceProvider.get(),
                accountModelProvider.get(), gsonProvider.get(), applicationProvider.get())), module.<AuctionContract.View>provideView(),
                dataManagerProvider.get(), applicationProvider.get(), appConfigProvider.get(), appExitHandlerProvider.get());
    }

    /**
     * The product detail screen, whose presenter is built from the screen held by ProviderModule4.
     */
    public void inject(ProductDetailActivity activity) {
        final ProviderModule4 module = Preconditions.checkNotNull(builder.providerModule4, ProviderModule4.class.getCanonicalName() + " must be set");
        // The ModuleDependency built from the four app-wide objects is handed to
        // provideModuleResult, whose result becomes the model of MyBillsPresenter.
        ModuleContract.ModuleResult model = module.provideModuleResult(new ModuleDependency(apiServiceProvider.get(), accountModelProvider.get(), gsonProvider.get(), applicationProvider.get()));
        BaseActivityInjector.inject(activity, new MyBillsPresenter(model, module.provideView(), dataManagerProvider.get(),
                applicationProvider.get(), appConfigProvider.get(), appExitHandlerProvider.get()));
    }

    /**
     * My recycling, its presenter built from the screen that the ActivityModule holds.
     */
    public void inject(MyRecoveryActivity activity) {
        final ActivityModule module = Preconditions.checkNotNull(builder.activityModule, ActivityModule.class.getCanonicalName() + " must be set");
        // The RecoveryModel and BillPresenter are created anew on each call and are not kept by
        // the component.
        BaseActivityInjector.inject(activity, new BillPresenter(new RecoveryModel(apiServiceProvider.get(), accountModelProvider.get(),
                gsonProvider.get(), applicationProvider.get()), module.<RecoveryContract.View>provideView(), dataManagerProvider.get(),
                applicationProvider.get(), appConfigProvider.get(), appExitHandlerProvider.get()));
    }

    /**
     * The presenter of the merchant service screens, built from the screen that the ProviderModule
     * holds.
     */
    public final SellController sellController() {
        final ProviderModule module = Preconditions.checkNotNull(builder.providerModule, ProviderModule.class.getCanonicalName() + " must be set");
        // provideApiService receives the MemberViewModel and returns the object used as the
        // controller's model. The view is taken from the same ProviderModule.
        return new SellController(module.provideApiService(new MemberViewModel(apiServiceProvider.get(), accountModelProvider.get(),
                gsonProvider.get(), applicationProvider.get())), module.<Adapter.CacheService>provideView(), dataManagerProvider.get(),
                applicationProvider.get(), appConfigProvider.get(), appExitHandlerProvider.get());
    }

    /**
     * Each merchant screen gets its own SellController, since sellController builds a new one on
     * every call.
     */
    public void injectMerchantSet(MerchantSetActivity activity) {
        BaseActivityInjector.inject(activity, sellController());
    }

    public void injectMerchantSetDetail(MerchantSetDetailActivity activity) {
        BaseActivityInjector.inject(activity, sellController());
    }

    /**
     * Each setter rejects null at once through checkNotNull and returns this for chaining. Any
     * setter may be skipped: a skipped module only fails when an inject method reads it.
     */
    public static final class Builder {
        public AppComponent2 appComponent;

        public ActivityModule activityModule;

        public ProviderModule providerModule;

        public ProviderModule4 providerModule4;

        public AuctionModule module;

        public Builder() {
        }

        public Builder appComponent(AppComponent2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder providerModule(ProviderModule providerModule) {
            this.providerModule = Preconditions.checkNotNull(providerModule);
            return this;
        }

        public Builder providerModule4(ProviderModule4 providerModule4) {
            this.providerModule4 = Preconditions.checkNotNull(providerModule4);
            return this;
        }

        public Builder module(AuctionModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Fails early when the app graph is missing, before any provider is built around null.
         */
        public ComponentBuilder build() {
            // Only appComponent is checked here, because the providers of initialize depend on it
            // and every module is optional until used.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new ComponentBuilder(this);
        }
    }
}
