/*
 * Builds the application-level graph in the style of a Dagger component and injects it into
 * BaseApplication. Builder insists on an AppModule. The constructor then runs initialize, which
 * chains three scoped providers: Application from the module, AppExitHandler from that
 * Application, and AppServices from the exit handler. inject hands the exit handler and services
 * to the application.
 */
package unnamed;

import android.app.Application;

import com.jess.arms.base.BaseApplication;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAppComponent implements ApplicationInjector {
    public Provider<Application> applicationProvider;
    public Provider<AppExitHandler> configProvider;
    public Provider<AppServices> dataProvider;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(BaseApplication baseApplication) {
        injectApplication(baseApplication);
    }

    public final void initialize(final Builder builder) {
        // DoubleCheck makes each provider create its value on the first get() and return that same
        // instance afterwards. The order of these three lines matters, because each provider is
        // built from the field set on the line before.
        this.applicationProvider = DoubleCheck.provider(AppModuleApplicationFactory.create(Builder.getAppModule(builder)));
        this.configProvider = DoubleCheck.provider(AppExitHandlerFactory.create(this.applicationProvider));
        this.dataProvider = DoubleCheck.provider(AppServicesFactory.create(this.configProvider));
    }

    public final BaseApplication injectApplication(BaseApplication baseApplication) {
        // Calling get() here creates the Application, then the exit handler, then the services on
        // the first injection. Later injections reuse the same three objects.
        BaseApplicationMembersInjector.injectExitHandler(baseApplication, this.configProvider.get());
        BaseApplicationMembersInjector.injectServices(baseApplication, this.dataProvider.get());
        return baseApplication;
    }

    public BaseAppComponent(Builder builder) {
        initialize(builder);
    }

    public static final class Builder {
        public AppModule appModule;

        public Builder() {
        }

        public ApplicationInjector build() {
            // Fails fast when setAppModule was never called, because initialize reads the module
            // through getAppModule.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new BaseAppComponent(this);
        }

        public Builder setAppModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public static AppModule getAppModule(Builder builder) {
            return builder.appModule;
        }
    }
}
