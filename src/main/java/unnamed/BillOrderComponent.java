/*
 * Wires the dependency graph for the bill order screen and its order list fragment: seven thin
 * providers pull shared objects from an AppComponent2, and three cached providers build a
 * BillOrderModel, pass it through the module into a model, and combine that model with the
 * module's view and four shared objects into one AccountPresenter10. Callers get a builder, set
 * both the module and the app component, then call build, which runs initialize once. Each inject
 * call then hands the cached presenter to the activity or the fragment.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import com.account.sell.mine.ui.activity.MyBillOrderActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillOrderComponent implements IBillOrderComponent {
  public Provider<AppExitHandler> appExitHandlerProvider;

  public Provider<DataManager> dataManagerProvider;

  public Provider<Application> applicationProvider;

  public Provider<AppConfig3> appConfigProvider;

  public Provider<AccountModel2> accountModelProvider;

  public Provider<ApiService> apiServiceProvider;

  public Provider<Gson> gsonProvider;

  /**
   * Cached through DoubleCheck, so one BillOrderModel is built per component on the first get and
   * reused afterwards.
   */
  public Provider<BillOrderModel> presenterProvider;

  public Provider<SellContract2.Model2> presenterBuilderProvider;

  public Provider<SellContract2.View2> presenterViewProvider;

  /**
   * Also cached, so the activity and the fragment injected by the same component receive the same
   * AccountPresenter10 instance.
   */
  public Provider<AccountPresenter10> injectorProvider;

  public BillOrderComponent(BillOrderComponentBuilder builder) {
    initialize(builder);
  }

  public static BillOrderComponentBuilder builder() {
    return new BillOrderComponentBuilder();
  }

  /**
   * Order matters. Each factory receives the provider fields' current values, so every provider
   * must be assigned before the factory that takes it. Moving, for example, the apiServiceProvider
   * line below the BillOrderModel line would pass null.
   */
  public final void initialize(final BillOrderComponentBuilder builder) {
    // The lambdas below read these fields only when they are first invoked, not while initialize
    // runs, so each field has to be set before the first injectorProvider.get call.
    this.apiServiceProvider = new ApiServiceProvider(builder.component);
    this.accountModelProvider = new AccountModelProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    this.presenterProvider = DoubleCheck.provider(() -> new BillOrderModel(apiServiceProvider.get(), accountModelProvider.get(), gsonProvider.get(), applicationProvider.get()));
    this.presenterBuilderProvider = DoubleCheck.provider(() -> builder.module.provideModel(presenterProvider.get()));
    // The module's view is asked for once per component, so later injections reuse the view
    // returned the first time.
    this.presenterViewProvider = DoubleCheck.provider(() -> builder.module.provideView());
    this.dataManagerProvider = new DataManagerProvider(builder.component);
    this.appConfigProvider = new AppConfigProvider(builder.component);
    this.appExitHandlerProvider = new AppExitHandlerProvider(builder.component);
    // Resolving this provider pulls in the whole chain: the model, the module model, the view and
    // the shared objects, each through its own provider.
    this.injectorProvider = DoubleCheck.provider(() -> new AccountPresenter10(presenterBuilderProvider.get(), presenterViewProvider.get(), dataManagerProvider.get(), applicationProvider.get(), appConfigProvider.get(), appExitHandlerProvider.get()));
  }

  @Override
  public void inject(MyBillOrderActivity activity) {
    injectBillOrderActivity(activity);
  }

  @Override
  public void inject(OrderListFragment2 fragment) {
    injectRoComponent(fragment);
  }

  public final MyBillOrderActivity injectBillOrderActivity(MyBillOrderActivity instance) {
    // The same injectorProvider feeds both inject paths; only the helper differs,
    // BaseActivityInjector for the activity and MemberInjectorFactory for the fragment.
    BaseActivityInjector.injectPresenter(instance, injectorProvider.get());
    return instance;
  }

  public final OrderListFragment2 injectRoComponent(OrderListFragment2 instance) {
    MemberInjectorFactory.injectMember(instance, injectorProvider.get());
    return instance;
  }

  /**
   * Both setters reject null at once through checkNotNull, so an unset field can only come from
   * skipping a setter, which build then reports.
   */
  public static final class BillOrderComponentBuilder {
    public BillOrderModule module;

    public AppComponent2 component;

    public BillOrderComponentBuilder() {
    }

    public BillOrderComponentBuilder billOrderModule(BillOrderModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public BillOrderComponentBuilder appComponent(AppComponent2 component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public IBillOrderComponent build() {
      if (module == null) {
        // Fails with the canonical class name, for example when billOrderModule was never called;
        // the module is checked before the app component, so with both unset only the module is
        // named.
        throw new IllegalStateException(BillOrderModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
      }
      return new BillOrderComponent(this);
    }
  }

  /**
   * Each of the seven nested providers has this shape: it asks the app component again on every
   * get, caches nothing, and turns a null answer into a NullPointerException carrying the message
   * below.
   */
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

  public static class DataManagerProvider implements Provider<DataManager> {
    public final AppComponent2 component;

    public DataManagerProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(component.dataManager(), "Cannot return null from a non-@Nullable component method");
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

  public static class AppConfigProvider implements Provider<AppConfig3> {
    public final AppComponent2 component;

    public AppConfigProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public AppConfig3 get() {
      return Preconditions.checkNotNull(component.appConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AccountModelProvider implements Provider<AccountModel2> {
    public final AppComponent2 component;

    public AccountModelProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public AccountModel2 get() {
      return Preconditions.checkNotNull(component.accountModel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ApiServiceProvider implements Provider<ApiService> {
    public final AppComponent2 component;

    public ApiServiceProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(component.apiService(), "Cannot return null from a non-@Nullable component method");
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
}
