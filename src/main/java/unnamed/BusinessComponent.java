/*
 * Builds and injects the dependencies of the merchant-management screen by hand. inject makes a
 * MemberViewModel from AppComponent2's ApiService, AccountModel2, Gson and Application. It passes
 * that to the ProviderModule's provideApiService for the model and takes the module's view. It
 * wraps them, with the data manager, application, config and exit handler, in a SellController
 * that BaseActivityInjector hands to the activity. Each call to inject builds all of these anew.
 */
package unnamed;

import com.account.sell.mine.ui.activity.MyBusinessManagerActivity;

import dagger.internal.Preconditions;

/**
 * Wires MyBusinessManagerActivity: its presenter on the merchant services' model, built from the
 * screen that the ProviderModule holds and the app-wide objects of AppComponent2.
 */
public final class BusinessComponent {
    /**
     * Source of the app-wide objects. Each is read through Preconditions.checkNotNull, so a null
     * throws NullPointerException with the given message instead of reaching the controller.
     */
    public final AppComponent2 dependencies;

    /**
     * Supplies the view, typed here as Adapter.CacheService, and the model, from provideApiService
     * given the MemberViewModel.
     */
    public final ProviderModule module;

    public BusinessComponent(Builder builder) {
        this.dependencies = builder.dependencies;
        this.module = builder.module;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(MyBusinessManagerActivity activity) {
        BaseActivityInjector.inject(activity, new SellController(module.provideApiService(new MemberViewModel(
                Preconditions.checkNotNull(dependencies.apiService(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.accountModel(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.gson(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.application(), "Cannot return null from a non-@Nullable component method"))),
                module.<Adapter.CacheService>provideView(),
                Preconditions.checkNotNull(dependencies.dataManager(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.application(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.appConfig(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(dependencies.appExitHandler(), "Cannot return null from a non-@Nullable component method")));
    }

    /**
     * Both must be set before build(); a missing one throws IllegalStateException naming it.
     */
    public static final class Builder {
        public AppComponent2 dependencies;

        public ProviderModule module;

        /**
         * Setters throw NullPointerException at once on null, so build only finds a field missing
         * when its setter was never called.
         */
        public Builder setDependencies(AppComponent2 dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        public Builder setModule(ProviderModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public BusinessComponent build() {
            // The module is checked before dependencies, so with both unset the message names
            // ProviderModule.
            if (module == null) {
                throw new IllegalStateException(ProviderModule.class.getCanonicalName() + " must be set");
            }
            if (dependencies == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new BusinessComponent(this);
        }
    }
}
