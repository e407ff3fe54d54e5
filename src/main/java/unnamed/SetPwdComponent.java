/*
 * Wires the object graph for SetPwdActivity in the Dagger style. SetPwdComponentBuilder needs a
 * ProvidesModule and an AppComponent2; build() checks both and the constructor runs initialize(),
 * which creates the providers in dependency order. AppComponent2-backed providers fetch on every
 * get(), while the repository, ProvidedModel, ProvidedItem and RequestPresenter providers are
 * DoubleCheck-wrapped and so produce one object each per component. Injection sets that presenter
 * and a fresh AuctionCountDownTimer on the activity.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import com.account.sell.mine.ui.activity.SetPwdActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetPwdComponent implements SetPwdInjector {
   public Provider<ApiService> userManagerProvider;

   public Provider<AccountModel2> settingsProvider;

   public Provider<Gson> gsonProvider;

   public Provider<Application> applicationProvider;

   public Provider<SetPwdRepository> setPwdRepositoryProvider;

   /**
    * Provides ProvidedData.ProvidedModel, made from the module and the repository provider.
    */
   public Provider<ProvidedData.ProvidedModel> setPwdPresenterProvider;

   /**
    * Provides ProvidedData.ProvidedItem, made from the module alone through ModuleValueFactory.
    */
   public Provider<ProvidedData.ProvidedItem> setPwdRepositoryFactoryProvider;

   public Provider<DataManager> contextProvider;

   public Provider<AppConfig3> userServiceProvider;

   public Provider<AppExitHandler> appExitHandlerProvider;

   public Provider<RequestPresenter> setPwdPresenterInjectorProvider;

   /**
    * Assumes the builder's module and dependency are set, which build() checks; initialize() reads
    * them as fields.
    */
   public SetPwdComponent(SetPwdComponentBuilder builder  ) {
     
       initialize(builder);
      
   }

   public static SetPwdComponentBuilder builder() {
      return new SetPwdComponentBuilder();
   }

   /**
    * Each creator gets the provider objects held in fields at the moment of the call, so a line
    * must follow the lines that assign its inputs; swapping them would pass a null provider.
    */
   public final void initialize(final SetPwdComponentBuilder builder) {
      this.userManagerProvider = new AccountManagerProvider(builder.dependency);
      this.settingsProvider = new SettingsProvider(builder.dependency);
      this.gsonProvider = new GsonProvider(builder.dependency);
      this.applicationProvider = new ApplicationProvider(builder.dependency);
      // Cached by DoubleCheck, so the ProvidedModel and, through it, the presenter share one
      // repository.
      this.setPwdRepositoryProvider = DoubleCheck.provider(SetPwdRepositoryCreator.create(userManagerProvider, settingsProvider, gsonProvider, applicationProvider));
      this.setPwdPresenterProvider = DoubleCheck.provider(SetPwdPresenterCreator.create(builder.module, setPwdRepositoryProvider));
      this.setPwdRepositoryFactoryProvider = DoubleCheck.provider(ModuleValueFactory.create(builder.module));
      this.contextProvider = new ContextProvider(builder.dependency);
      this.userServiceProvider = new UserServiceProvider(builder.dependency);
      this.appExitHandlerProvider = new AppExitHandlerProvider(builder.dependency);
      // Built lazily: DoubleCheck creates the RequestPresenter on the first injectSetPwdActivity
      // call.
      this.setPwdPresenterInjectorProvider = DoubleCheck.provider(SetPwdPresenterInjectorCreator.create(setPwdPresenterProvider, setPwdRepositoryFactoryProvider, contextProvider, applicationProvider, userServiceProvider, appExitHandlerProvider));
   }

   @Override
   public void inject(SetPwdActivity activity) {
      injectSetPwdActivity(activity);
   }

   public final SetPwdActivity injectSetPwdActivity(SetPwdActivity instance) {
      // The presenter is the cached one, so every activity injected by this component gets the
      // same object.
      BaseActivityInjector.inject(instance, setPwdPresenterInjectorProvider.get());
      // Unlike the presenter, the timer is created per injection, so each activity gets its own
      // AuctionCountDownTimer.
      CountdownTimerInjector.inject(instance, new AuctionCountDownTimer());
      return instance;
   }

   public static final class SetPwdComponentBuilder {
      public ProvidesModule module;
      public AppComponent2 dependency;
      public SetPwdComponentBuilder() {
      }
      /**
       * A builder missing both fields reports the module, since that check comes first.
       */
      public SetPwdInjector build() {
        if (module == null) {
          throw new IllegalStateException(ProvidesModule.class.getCanonicalName() + " must be set");
        }
        if (dependency == null) {
          throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
        }
        return new SetPwdComponent(this);
      }
      public SetPwdComponentBuilder module(ProvidesModule module) {
        // The value is passed through Preconditions.checkNotNull before being stored. build()
        // still covers a setter that was never called.
        this.module = Preconditions.checkNotNull(module);
        return this;
      }
      public SetPwdComponentBuilder dependency(AppComponent2 dependency) {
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
        // Calls apiService() on each get() without caching; a null result makes
        // Preconditions.checkNotNull throw NullPointerException with this message. The other
        // nested providers repeat this pattern for their own AppComponent2 method.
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
