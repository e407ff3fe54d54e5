/*
 * Builds the object graph for PublishContentActivity in a fixed chain. The builder collects the
 * two inputs, the constructor runs initialize once, and inject hands the memoized presenter to the
 * activity. The three providers are shared fields, and each later one reads the one before it.
 */
package unnamed;

import com.account.sell.sellaccount.ui.activity.PublishContentActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the publish form: PublishContentModel from the app component's services, the screen from
 * PublishContentModule, and SellPresenter2 from both. Built once per screen.
 */
public final class DaggerPublishContentComponent {
    /**
     * Memoized, so the one model made on first get is reused by every later get on this component.
     */
    public Provider<PublishContentModel> modelProvider;

    public Provider<SellApi.SellApiService> sellApiServiceProvider;

    /**
     * Cached presenter, built over the service provider and the module's view.
     */
    public Provider<SellPresenter2> sellPresenterProvider;

    public DaggerPublishContentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only assigns providers and calls none of them, so no model or presenter exists until inject
     * first asks for one.
     */
    public final void initialize(final Builder builder) {
        AppComponent2 app = builder.appComponent;
        PublishContentModule module = builder.publishContentModule;
        // The app component's getters are passed as method references rather than called here;
        // DoubleCheck keeps the first model the factory yields.
        this.modelProvider = DoubleCheck.provider(PublishContentModelFactory.create(app::apiService, app::accountModel, app::gson, app::application));
        // modelProvider is read when this lambda runs, not now; the module turns that single
        // cached model into the service the presenter uses.
        this.sellApiServiceProvider = DoubleCheck.provider(() -> module.provideModel(modelProvider.get()));
        // sellApiServiceProvider is passed by value, so it must already be assigned on the line
        // above or the factory would receive null.
        this.sellPresenterProvider = DoubleCheck.provider(MainComponentFactory.create(sellApiServiceProvider, module::provideView,
                app::dataManager, app::application, app::appConfig, app::appExitHandler));
    }

    public void inject(PublishContentActivity activity) {
        // A new members injector is made on each call, but it is given the DoubleCheck provider,
        // so any presenter it reads is the one instance of this component.
        PublishContentActivityMembersInjector.create(sellPresenterProvider).injectMembers(activity);
    }

    /**
     * Setters reject null at once with NullPointerException, while an input that was never set is
     * caught only in build.
     */
    public static final class Builder {
        public PublishContentModule publishContentModule;

        public AppComponent2 appComponent;

        public Builder publishContentModule(PublishContentModule publishContentModule) {
            this.publishContentModule = Preconditions.checkNotNull(publishContentModule);
            return this;
        }

        public Builder appComponent(AppComponent2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public DaggerPublishContentComponent build() {
            // The module is checked first, so when both inputs are missing the error names the
            // module.
            if (publishContentModule == null) {
                throw new IllegalStateException(PublishContentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
            }
            return new DaggerPublishContentComponent(this);
        }
    }
}
