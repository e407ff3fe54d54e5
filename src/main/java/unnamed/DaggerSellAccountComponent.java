/*
 * Produces the presenter for ProductListFragment. A builder takes the module and the app
 * component, initialize sets two memoized providers, and inject fetches the presenter. The model
 * is created first on that first fetch, because the presenter's provider reads modelProvider.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires ProductListFragment: ProductListPresenter over StandardProductModel.
 */
public final class DaggerSellAccountComponent {
    /**
     * Holds the single StandardProductModel this component makes.
     */
    public Provider<StandardProductModel> modelProvider;

    public Provider<ProductListPresenter> presenterProvider;

    public DaggerSellAccountComponent(Builder builder) {
        // Only assigns providers; nothing is constructed until inject runs.
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The model and the presenter are each made once, on first use; the app-wide objects come from
     * AppComponent2, the screen from the module.
     */
    public final void initialize(final Builder builder) {
        final AppComponent2 app = builder.appComponent;
        // The four app objects are fetched from AppComponent2 when the model is first needed, not
        // at initialize.
        this.modelProvider = DoubleCheck.provider(() -> new StandardProductModel(app.apiService(), app.accountModel(), app.gson(), app.application()));
        // builder.module is read when the presenter is first made; the module's provideModel wraps
        // the one cached StandardProductModel, and provideView supplies the view.
        this.presenterProvider = DoubleCheck.provider(() -> new ProductListPresenter(builder.module.provideModel(modelProvider.get()),
                builder.module.provideView(), app.dataManager(), app.application(), app.appConfig(), app.appExitHandler()));
    }

    public void inject(ProductListFragment fragment) {
        // Passes the presenter itself, not its provider, so it is created here on the first
        // inject.
        MemberInjectorFactory.injectMember(fragment, presenterProvider.get());
    }

    public static final class Builder {
        /**
         * Set through module(); build fails if it is left null.
         */
        public SellAccountModule module;

        public AppComponent2 appComponent;

        public Builder() {
        }

        public Builder appComponent2(AppComponent2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * A null argument throws NullPointerException at once, while a module that was never set
         * fails only in build.
         */
        public Builder module(SellAccountModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Fails early when either input is missing.
         */
        public DaggerSellAccountComponent build() {
            // The module is checked first, so it is named when both inputs are missing.
            if (module == null) {
                throw new IllegalStateException(SellAccountModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new DaggerSellAccountComponent(this);
        }
    }
}
