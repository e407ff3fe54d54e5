package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import com.account.sell.mine.ui.activity.AddTescoMemberActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires AddTescoMemberActivity to an AddTescoMemberPresenter built from AddTescoMemberModule and
 * dependencies read from we.
 */
public final class DaggerAddTescoMemberComponent implements AddTescoMemberComponent {
  public Provider<jm5> viewProvider;
  public Provider<n30> modelProvider;
  public Provider<Gson> gsonProvider;
  public Provider<Application> applicationProvider;
  public Provider<AccountModel> repositoryProvider;
  public Provider<AccountContract2.Model> presenterFactoryProvider;
  public Provider<AccountContract2.View2> modelFactoryProvider;
  public Provider<pb5> schedulerProvider;
  public Provider<uj2> navigatorProvider;
  public Provider<ze> sessionProvider;
  public Provider<AddTescoMemberPresenter> activityInjectorProvider;

  /**
   * Use builder().build(), which checks both inputs before initialize runs.
   */
  public DaggerAddTescoMemberComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final Builder builder) {
    // These adapters hold no value themselves and query appComponent on every get().
    this.viewProvider = new ApiServiceProvider(builder.appComponent);
    this.modelProvider = new DataCacheProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.repositoryProvider =
        DoubleCheck.provider(
            AccountModelFactory.create(
                viewProvider,
                modelProvider,
                gsonProvider,
                applicationProvider
            ));
    // Needs repositoryProvider from the step above, plus the module.
    this.presenterFactoryProvider =
        DoubleCheck.provider(ProvideAccountModelFactory.create(builder.module, repositoryProvider));
    this.modelFactoryProvider = DoubleCheck.provider(ProvideAccountViewFactory.create(builder.module));
    this.schedulerProvider = new DataManagerProvider(builder.appComponent);
    this.navigatorProvider = new CacheStoreProvider(builder.appComponent);
    this.sessionProvider = new AnalyticsProvider(builder.appComponent);
    // Runs last because it consumes six providers assigned above.
    this.activityInjectorProvider =
        DoubleCheck.provider(
            AddTescoMemberPresenterFactory
                .create(
                    presenterFactoryProvider,
                    modelFactoryProvider,
                    schedulerProvider,
                    applicationProvider,
                    navigatorProvider,
                    sessionProvider));
  }

  @Override
  public void inject(AddTescoMemberActivity arg0) {
    // Each injection asks activityInjectorProvider for a presenter and hands it to tq.b with the
    // activity.
    injectMemberActivity(arg0);
  }

  public final AddTescoMemberActivity injectMemberActivity(AddTescoMemberActivity instance) {
    tq.b(instance, activityInjectorProvider.get());
    return instance;
  }

  public static final class Builder {
    public AddTescoMemberModule module;
    public we appComponent;

    public Builder() {
    }

    /**
     * Both module and appComponent are required. A missing one fails here with
     * IllegalStateException, not later during injection.
     */
    public AddTescoMemberComponent build() {
      if (module == null) {
        throw new IllegalStateException(AddTescoMemberModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(we.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerAddTescoMemberComponent(this);
    }

    public Builder module(AddTescoMemberModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(we appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  public static class ApiServiceProvider implements Provider<jm5> {
    public final we appComponent;

    public ApiServiceProvider(we appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public jm5 get() {
      // Reads appComponent.a() on each call. The adapters below use b(), f(), e(), g(), h() and
      // d() in the same way.
      return Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class DataCacheProvider implements Provider<n30> {
    public final we appComponent;

    public DataCacheProvider(we appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public n30 get() {
      return Preconditions.checkNotNull(appComponent.b(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class GsonProvider implements Provider<Gson> {
    public final we appComponent;

    public GsonProvider(we appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.f(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ApplicationProvider implements Provider<Application> {
    public final we appComponent;

    public ApplicationProvider(we appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class DataManagerProvider implements Provider<pb5> {
    public final we appComponent;

    public DataManagerProvider(we appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public pb5 get() {
      return Preconditions.checkNotNull(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class CacheStoreProvider implements Provider<uj2> {
    public final we appComponent;

    public CacheStoreProvider(we appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public uj2 get() {
      return Preconditions.checkNotNull(appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AnalyticsProvider implements Provider<ze> {
    public final we appComponent;

    public AnalyticsProvider(we appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ze get() {
      return Preconditions.checkNotNull(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
