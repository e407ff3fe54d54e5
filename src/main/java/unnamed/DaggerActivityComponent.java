package unnamed;

import android.app.Application;

import com.account.sell.mine.ui.activity.BillDetailActivity;
import com.account.sell.mvp.ui.activity.BuyGameActivity;
import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hand-wired component shared by several screens. The app-wide objects come from AppComponent2,
 * the screen from the module set on the builder; each inject overload builds that screen's
 * presenter and hands it to the screen.
 */
public final class DaggerActivityComponent {
    public final Builder builder;

    public Provider<ApiService> apiServiceProvider;

    public Provider<AccountModel2> accountModelProvider;

    public Provider<Gson> gsonProvider;

    public Provider<Application> applicationProvider;

    public Provider<DataManager> dataManagerProvider;

    public Provider<AppConfig3> appConfigProvider;

    public Provider<AppExitHandler> appExitHandlerProvider;

    public DaggerActivityComponent(Builder builder) {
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
        final AppComponent2 component = builder.appComponent;
        this.apiServiceProvider = () -> Preconditions.checkNotNull(component.apiService(), "Cannot return null from a non-@Nullable component method");
        this.accountModelProvider = () -> Preconditions.checkNotNull(component.accountModel(), "Cannot return null from a non-@Nullable component method");
        this.gsonProvider = () -> Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
        this.applicationProvider = () -> Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
        this.dataManagerProvider = () -> Preconditions.checkNotNull(component.dataManager(), "Cannot return null from a non-@Nullable component method");
        this.appConfigProvider = () -> Preconditions.checkNotNull(component.appConfig(), "Cannot return null from a non-@Nullable component method");
        this.appExitHandlerProvider = () -> Preconditions.checkNotNull(component.appExitHandler(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The listings screen (BuyGameContract), its presenter built from the screen that the
     * ActivityModule holds.
     */
    public void inject(BuyGameActivity activity) {
        final ActivityModule module = Preconditions.checkNotNull(builder.activityModule, ActivityModule.class.getCanonicalName() + " must be set");
        BaseActivityInjector.inject(activity, new AccountPresenter8(new BuyGameModel(apiServiceProvider.get(), accountModelProvider.get(),
                gsonProvider.get(), applicationProvider.get()), module.<BuyGameContract.View>provideView(), dataManagerProvider.get(),
                applicationProvider.get(), appConfigProvider.get(), appExitHandlerProvider.get()));
    }

    /**
     * The bill records screen (BillDetailContract), its presenter built from the screen that the
     * ActivityModule holds.
     */
    public void inject(BillDetailActivity activity) {
        final ActivityModule module = Preconditions.checkNotNull(builder.activityModule, ActivityModule.class.getCanonicalName() + " must be set");
        BaseActivityInjector.inject(activity, new SubmitPresenter(new BillRecordModel(apiServiceProvider.get(), accountModelProvider.get(),
                gsonProvider.get(), applicationProvider.get()), module.<SubmitContract.View>provideView(), dataManagerProvider.get(),
                applicationProvider.get(), appConfigProvider.get(), appExitHandlerProvider.get()));
    }

    public static final class Builder {
        public AppComponent2 appComponent;

        public ActivityModule activityModule;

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

        /**
         * Fails early when the app graph is missing, before any provider is built around null.
         */
        public DaggerActivityComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new DaggerActivityComponent(this);
        }
    }
}
