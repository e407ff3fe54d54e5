/*
 * Builds the object graph that injects a MinePresenter into MineFragment and MineOldFragment. Leaf
 * dependencies come from the parent AppComponent2 through small Provider adapters that reject null
 * results. SellerViewModel, the model and view bindings, and MinePresenter are wrapped in
 * DoubleCheck, so each is created once per component instance and then reused. The builder must be
 * given both a MineModule and an AppComponent2 before build(). initialize then assigns the
 * providers in dependency order.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAltAppComponent implements AltAppComponent {
  public Provider<ApiService> apiServiceProvider;

  public Provider<AccountModel2> accountModelProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<SellerViewModel> sellerViewModelProvider;

  public Provider<MineContract.MineModel> mineModelProvider;

  public Provider<MineContract.MineView> mineViewProvider;

  public Provider<DataManager> dataManagerProvider;

  public Provider<AppConfig3> appConfigProvider;

  public Provider<AppExitHandler> appExitHandlerProvider;

  public Provider<MinePresenter> minePresenterProvider;

  public DaggerAltAppComponent(AltBuilder builder) {
    initialize(builder);
  }

  public static AltBuilder builder() {
    return new AltBuilder();
  }

  /**
   * The parent adapters are assigned before the DoubleCheck wrappers that read them, so no factory
   * or lambda sees an unassigned field.
   */
  public final void initialize(final AltBuilder builder) {
    this.apiServiceProvider = new AltApiServiceProvider(builder.component);
    this.accountModelProvider = new AltAccountModelProvider(builder.component);
    this.gsonProvider = new AltGsonProvider(builder.component);
    this.applicationProvider = new AltApplicationProvider(builder.component);
    // SellerViewModel is built from the four parent-supplied providers, and DoubleCheck memoizes
    // it, so repeated get() calls share one instance.
    this.sellerViewModelProvider = DoubleCheck.provider(PresenterFactory.SellerViewModelFactory.create(apiServiceProvider, accountModelProvider, gsonProvider, applicationProvider));
    // The model binding delegates to the memoized SellerViewModel, so the MineModel given to the
    // presenter is that same single instance.
    this.mineModelProvider = DoubleCheck.provider(sellerViewModelProvider::get);
    // The view comes from the builder's module, captured by the lambda, and DoubleCheck calls
    // provideView at most once.
    this.mineViewProvider = DoubleCheck.provider(() -> builder.module.<MineContract.MineView>provideView());
    this.dataManagerProvider = new AltDataManagerProvider(builder.component);
    this.appConfigProvider = new AltAppConfigProvider(builder.component);
    this.appExitHandlerProvider = new AltAppExitHandlerProvider(builder.component);
    // Nothing is constructed here: the presenter and its dependencies are first built on the first
    // get() during injection. Both fragment injectors then receive this one presenter instance.
    this.minePresenterProvider = DoubleCheck.provider(() -> new MinePresenter(mineModelProvider.get(), mineViewProvider.get(), dataManagerProvider.get(), applicationProvider.get(), appConfigProvider.get(), appExitHandlerProvider.get()));
  }

  @Override
  public void injectMineFragment(MineFragment fragment) {
    injectMineFragmentMembers(fragment);
  }

  @Override
  public void injectMineOldFragment(MineOldFragment fragment) {
    injectMineOldFragmentMembers(fragment);
  }

  /**
   * Hands the memoized presenter to the fragment through MemberInjectorFactory and returns the
   * same fragment.
   */
  public final MineFragment injectMineFragmentMembers(MineFragment instance) {
    MemberInjectorFactory.injectMember(instance, minePresenterProvider.get());
    return instance;
  }

  public final MineOldFragment injectMineOldFragmentMembers(MineOldFragment instance) {
    MemberInjectorFactory.injectMember(instance, minePresenterProvider.get());
    return instance;
  }

  public static final class AltBuilder {
    public MineModule module;

    public AppComponent2 component;

    public AltBuilder() {
    }

    /**
     * Throws IllegalStateException naming the missing type when either dependency was never
     * supplied. The setters already reject null, so this catches only calls that were left out.
     */
    public AltAppComponent build() {
      if (module == null) {
        throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
      }
      return new DaggerAltAppComponent(this);
    }

    /**
     * checkNotNull throws at once on null, so an explicit null never reaches build().
     */
    public AltBuilder module(MineModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public AltBuilder component(AppComponent2 component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * The same adapter shape repeats below: each get() asks the parent component again without
   * caching. If the parent returns null, it throws a NullPointerException carrying the given
   * message.
   */
  public static class AltApiServiceProvider implements Provider<ApiService> {
    public final AppComponent2 component;

    public AltApiServiceProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(component.apiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AltAccountModelProvider implements Provider<AccountModel2> {
    public final AppComponent2 component;

    public AltAccountModelProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public AccountModel2 get() {
      return Preconditions.checkNotNull(component.accountModel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AltGsonProvider implements Provider<Gson> {
    public final AppComponent2 component;

    public AltGsonProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AltApplicationProvider implements Provider<Application> {
    public final AppComponent2 component;

    public AltApplicationProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AltDataManagerProvider implements Provider<DataManager> {
    public final AppComponent2 component;

    public AltDataManagerProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(component.dataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AltAppConfigProvider implements Provider<AppConfig3> {
    public final AppComponent2 component;

    public AltAppConfigProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public AppConfig3 get() {
      return Preconditions.checkNotNull(component.appConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AltAppExitHandlerProvider implements Provider<AppExitHandler> {
    public final AppComponent2 component;

    public AltAppExitHandlerProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public AppExitHandler get() {
      return Preconditions.checkNotNull(component.appExitHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
