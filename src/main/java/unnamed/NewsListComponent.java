/*
 * Dagger component that injects NewsActivity and NewsListActivity with a NewsPresenter. The
 * builder must receive a NewsModule and an AppComponent2 before build() creates the component.
 * initialize then wires the providers. App-level objects are fetched from AppComponent2 through
 * small adapter classes on every call. The repository, model, view and presenter are memoized with
 * DoubleCheck, so each is created once per component and reused. Both inject methods therefore
 * hand the same presenter instance to BaseActivityInjector.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import com.account.sell.mine.ui.activity.NewsActivity;
import com.account.sell.mine.ui.activity.NewsListActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsListComponent implements NewsComponent {
  public Provider<ApiService> apiServiceProvider;

  public Provider<AccountModel2> accountModelProvider;

  public Provider<Gson> gsonProvider;

  public Provider<Application> applicationProvider;

  public Provider<NewsRepository> newsRepositoryProvider;

  /**
   * Supplies the NewsContract.Model that the module makes from the repository. It is created once.
   */
  public Provider<NewsContract.Model> newsListPresenterProvider;

  /**
   * Supplies the NewsContract.View from the module's provideView. It is created once.
   */
  public Provider<NewsContract.View> newsPresenterProvider;

  public Provider<DataManager> dataManagerProvider;

  public Provider<AppConfig3> appConfigProvider;

  public Provider<AppExitHandler> analyticsProvider;

  /**
   * Supplies the single NewsPresenter given to both activities.
   */
  public Provider<NewsPresenter> newsInjectorProvider;

  public NewsListComponent(NewsListComponentBuilder builder) {

    initialize(builder);
  }

  public static NewsListComponentBuilder builder() {
    return new NewsListComponentBuilder();
  }

  /**
   * Only stores providers; no object is built until the first get(). The lambdas read the provider
   * fields when they run, so every field must be set before any get() call. That holds once the
   * constructor has returned.
   */
  public final void initialize(final NewsListComponentBuilder builder) {
    this.apiServiceProvider = new ApiServiceProvider(builder.appComponent);
    this.accountModelProvider = new AccountModelProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck makes the repository one object per component. The first get() builds it from
    // the four app-level values, and later calls return that same object.
    this.newsRepositoryProvider = DoubleCheck.provider(() -> new NewsRepository(apiServiceProvider.get(), accountModelProvider.get(), gsonProvider.get(), applicationProvider.get()));
    // If provideModel returns null, a NullPointerException with this message is thrown at first
    // use, so null is never passed on to the presenter.
    this.newsListPresenterProvider =
        DoubleCheck.provider(() -> Preconditions.checkNotNull(builder.newsModule.provideModel(newsRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
    this.newsPresenterProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(builder.newsModule.provideView(), "Cannot return null from a non-@Nullable @Provides method"));
    this.dataManagerProvider = new DataManagerProvider(builder.appComponent);
    this.appConfigProvider = new AppConfigProvider(builder.appComponent);
    this.analyticsProvider = new AnalyticsProvider(builder.appComponent);
    // The presenter gets the model and view plus four app-level values. Because it is memoized,
    // both activities share it.
    this.newsInjectorProvider = DoubleCheck.provider(() -> new NewsPresenter(newsListPresenterProvider.get(), newsPresenterProvider.get(), dataManagerProvider.get(), applicationProvider.get(), appConfigProvider.get(), analyticsProvider.get()));
  }

  @Override
  public void inject(NewsListActivity newsListActivity) {
    injectNewsListActivity(newsListActivity);
  }

  @Override
  public void inject(NewsActivity newsActivity) {
    injectNewsActivity(newsActivity);
  }

  /**
   * Passes the shared presenter to BaseActivityInjector and returns the same activity.
   */
  public final NewsActivity injectNewsActivity(NewsActivity instance) {
    BaseActivityInjector.inject(instance, newsInjectorProvider.get());
    return instance;
  }

  public final NewsListActivity injectNewsListActivity(NewsListActivity instance) {
    BaseActivityInjector.inject(instance, newsInjectorProvider.get());
    return instance;
  }

  /**
   * Both setters reject null at once, and build() checks that each setter was called.
   */
  public static final class NewsListComponentBuilder {
    public NewsModule newsModule;

    public AppComponent2 appComponent;

    public NewsListComponentBuilder() {
    }

    public NewsListComponentBuilder module(NewsModule newsModule) {
      this.newsModule = Preconditions.checkNotNull(newsModule);
      return this;
    }

    public NewsListComponentBuilder appComponent(AppComponent2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A missing module or app component fails here with an IllegalStateException that names the
     * class, rather than later at first injection.
     */
    public NewsComponent build() {
      if (newsModule == null) {
        throw new IllegalStateException(NewsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
      }
      return new NewsListComponent(this);
    }
  }

  /**
   * Unscoped adapter: each get() asks AppComponent2 again and turns a null result into a
   * NullPointerException. The other six provider classes below follow the same pattern for their
   * own accessor.
   */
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

  /**
   * Supplies the AppExitHandler returned by appExitHandler().
   */
  public static class AnalyticsProvider implements Provider<AppExitHandler> {
    public final AppComponent2 component;

    public AnalyticsProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public AppExitHandler get() {
      return Preconditions.checkNotNull(component.appExitHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
