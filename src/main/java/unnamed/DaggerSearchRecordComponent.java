/*
 * Builds the search page's presenter in the constructor itself, with no separate initialize step.
 * It sets two memoized providers, the model first and then the presenter over it, and both read
 * the builder's inputs only when first asked. Calling inject is what actually creates both
 * objects.
 */
package unnamed;

import com.account.sell.mvp.ui.activity.SearchRecordActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hand-wired component of the search page: the app-wide objects come from AppComponent2, the
 * screen from the ProviderModule; the presenter is built once per component.
 */
public final class DaggerSearchRecordComponent {
    /**
     * Cached model, handed to the presenter as its first argument.
     */
    public final Provider<SearchContract.Callback2> modelProvider;

    public final Provider<SearchHistoryPresenter> presenterProvider;

    public DaggerSearchRecordComponent(Builder builder) {
        // The app component is captured here, but its getters run only inside the lambdas.
        final AppComponent2 component = builder.appComponent;
        // The AppComponent2 getters are read only when the model is first requested; the model is
        // then kept for the component's life.
        this.modelProvider = DoubleCheck.provider(() -> new SearchRecordModel(component.apiService(), component.accountModel(),
                component.gson(), component.application()));
        // The builder itself is captured, so providerModule is read from it at first get; the
        // explicit type argument fixes the type provideView returns.
        this.presenterProvider = DoubleCheck.provider(() -> new SearchHistoryPresenter(modelProvider.get(),
                builder.providerModule.<SearchContract.View>provideView(), component.dataManager(), component.application(),
                component.appConfig(), component.appExitHandler()));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(SearchRecordActivity activity) {
        // The first call creates the model and presenter; later calls on this component reuse
        // them.
        BaseActivityInjector.inject(activity, presenterProvider.get());
    }

    public static final class Builder {
        public AppComponent2 appComponent;

        /**
         * Required; build refuses to proceed without it.
         */
        public ProviderModule providerModule;

        public Builder appComponent(AppComponent2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder providerModule(ProviderModule providerModule) {
            this.providerModule = Preconditions.checkNotNull(providerModule);
            return this;
        }

        /**
         * Fails early when either input is missing.
         */
        public DaggerSearchRecordComponent build() {
            // Checked before the app component, so it is the input named when both are missing.
            if (providerModule == null) {
                throw new IllegalStateException(ProviderModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new DaggerSearchRecordComponent(this);
        }
    }
}
