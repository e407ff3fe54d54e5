/*
 * Wires the object graph for MyMerchantListActivity in the Dagger style. The builder collects a
 * MerchantListModule and an AppComponent2; build() checks both, and the constructor runs
 * initialize(), which creates every provider once. Providers reading AppComponent2 call it on each
 * get(), while the repository, contract Model, contract View and presenter providers are wrapped
 * in DoubleCheck so each yields a single instance for this component. inject() takes that
 * presenter and hands it to BaseActivityInjector.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import com.account.sell.mine.ui.activity.MyMerchantListActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MerchantListComponent implements MyMerchantListComponent {
   public Provider<ApiService> userManagerProvider;

   public Provider<AccountModel2> settingsProvider;

   public Provider<Gson> gsonProvider;

   public Provider<Application> applicationProvider;

   public Provider<MerchantRepository> merchantRepositoryProvider;

   /**
    * Provides the contract Model, made from the module and the repository provider.
    */
   public Provider<MerchantListContract.Model> merchantPresenterProvider;

   /**
    * Provides the contract View, built from the module alone.
    */
   public Provider<MerchantListContract.View> merchantRepositoryFactoryProvider;

   public Provider<DataManager> contextProvider;

   public Provider<AppConfig3> userServiceProvider;

   public Provider<AppExitHandler> appExitHandlerProvider;

   public Provider<MerchantListPresenter> merchantListPresenterProvider;

   /**
    * Expects a builder whose module and dependency are set, as build() checks; initialize() reads
    * both fields directly.
    */
   public MerchantListComponent(MerchantListComponentBuilder builder
   ) {
      initialize(builder);
   }

   public static MerchantListComponentBuilder builder() {
      return new MerchantListComponentBuilder();
   }

   /**
    * Order matters: each creator receives the provider objects held in fields at the time of the
    * call, so a provider must be assigned before any later line passes it on; moving a line above
    * its inputs would hand a null provider to the creator.
    */
   public final void initialize(final MerchantListComponentBuilder builder) {
      this.userManagerProvider = new AccountManagerProvider(builder.dependency);
      this.settingsProvider = new SettingsProvider(builder.dependency);
      this.gsonProvider = new GsonProvider(builder.dependency);
      this.applicationProvider = new ApplicationProvider(builder.dependency);
      // DoubleCheck.provider keeps the first object returned, so the Model and, through it, the
      // presenter share one repository.
      this.merchantRepositoryProvider = DoubleCheck.provider(MerchantRepositoryCreator.create(userManagerProvider, settingsProvider, gsonProvider, applicationProvider));
      this.merchantPresenterProvider = DoubleCheck.provider(MerchantPresenterCreator.create(builder.module, merchantRepositoryProvider));
      this.merchantRepositoryFactoryProvider = DoubleCheck.provider(MerchantRepositoryFactoryCreator.create(builder.module));
      this.contextProvider = new ContextProvider(builder.dependency);
      this.userServiceProvider = new UserServiceProvider(builder.dependency);
      this.appExitHandlerProvider = new AppExitHandlerProvider(builder.dependency);
      // The presenter combines both contract providers with the application-level ones; as a
      // DoubleCheck provider it is created on the first inject() call, not here.
      this.merchantListPresenterProvider = DoubleCheck.provider(MerchantListPresenterCreator.create(merchantPresenterProvider, merchantRepositoryFactoryProvider, contextProvider, applicationProvider, userServiceProvider, appExitHandlerProvider));
   }

   @Override
   public void inject(MyMerchantListActivity activity) {
      injectMerchantListActivity(activity);
   }

   public final MyMerchantListActivity injectMerchantListActivity(MyMerchantListActivity instance) {
      // Because the provider is cached, injecting several activities through one component gives
      // them the same presenter.
      BaseActivityInjector.inject(instance, merchantListPresenterProvider.get());
      return instance;
   }

   public static final class MerchantListComponentBuilder {
      public MerchantListModule module;

      public AppComponent2 dependency;

      public MerchantListComponentBuilder() {
      }

      /**
       * The module is checked first, so a builder missing both reports the module.
       */
      public MyMerchantListComponent build() {
        if (module == null) {
          throw new IllegalStateException(MerchantListModule.class.getCanonicalName() + " must be set");
        }
        if (dependency == null) {
          throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
        }
        return new MerchantListComponent(this);
      }

      public MerchantListComponentBuilder module(MerchantListModule module) {
        // The value is passed through Preconditions.checkNotNull before being stored. build()
        // still covers a setter that was never called.
        this.module = Preconditions.checkNotNull(module);
        return this;
      }

      public MerchantListComponentBuilder dependency(AppComponent2 dependency) {
        this.dependency = Preconditions.checkNotNull(dependency);
        return this;
      }
   }

   public static class AccountManagerProvider implements Provider<ApiService> {
      public final AppComponent2 component;

      public AccountManagerProvider(AppComponent2 component) {
        this.component = component;
      }

      @Override
      public ApiService get() {
        // Nothing is cached here: every get() calls apiService() again, and
        // Preconditions.checkNotNull throws NullPointerException with this message if it returns
        // null. The other nested providers below follow the same pattern for their own
        // AppComponent2 method.
        return Preconditions.checkNotNull(component.apiService(), "Cannot return null from a non-@Nullable component method");
      }
    }

   public static class SettingsProvider implements Provider<AccountModel2> {
      public final AppComponent2 component;

      public SettingsProvider(AppComponent2 component) {
        this.component = component;
      }

      @Override
      public AccountModel2 get() {
        return Preconditions.checkNotNull(component.accountModel(), "Cannot return null from a non-@Nullable component method");
      }
    }

   public static class GsonProvider implements Provider<Gson> {
      public final AppComponent2 component;

      public GsonProvider(AppComponent2 component) {
        this.component = component;
      }

      @Override
      public Gson get() {
        return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
      }
    }

   public static class ApplicationProvider implements Provider<Application> {
      public final AppComponent2 component;

      public ApplicationProvider(AppComponent2 component) {
        this.component = component;
      }

      @Override
      public Application get() {
        return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
      }
    }

   public static class ContextProvider implements Provider<DataManager> {
      public final AppComponent2 component;

      public ContextProvider(AppComponent2 component) {
        this.component = component;
      }

      @Override
      public DataManager get() {
        return Preconditions.checkNotNull(component.dataManager(), "Cannot return null from a non-@Nullable component method");
      }
    }

   public static class UserServiceProvider implements Provider<AppConfig3> {
      public final AppComponent2 component;

      public UserServiceProvider(AppComponent2 component) {
        this.component = component;
      }

      @Override
      public AppConfig3 get() {
        return Preconditions.checkNotNull(component.appConfig(), "Cannot return null from a non-@Nullable component method");
      }
    }

   public static class AppExitHandlerProvider implements Provider<AppExitHandler> {
      public final AppComponent2 component;

      public AppExitHandlerProvider(AppComponent2 component) {
        this.component = component;
      }

      @Override
      public AppExitHandler get() {
        return Preconditions.checkNotNull(component.appExitHandler(), "Cannot return null from a non-@Nullable component method");
      }
    }
}
