/*
 * Builds the object graph for AuctionDetailActivity from an AppComponent2 and an AuctionModule,
 * and Builder requires both. initialize creates one provider per dependency. The nested classes
 * ask the app component each time get runs, while DoubleCheck memoizes the SellAccountModel, the
 * contract model, the view and the AccountPresenter3, so each is created once per component.
 * inject then gives the activity that one presenter and a new AuctionCountDownTimer.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import com.account.sell.auction.ui.activity.AuctionDetailActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuctionDetailComponent implements AuctionDetailActivityComponent {
  /**
   * Read by both the SellAccountModel lambda and the AccountPresenter3 lambda. It is not memoized,
   * so each of those constructions asks the app component again.
   */
  public Provider<Application> applicationProvider;

  public Provider<ApiService> userManagerProvider;

  public Provider<AccountModel2> repositoryProvider;

  public Provider<Gson> gsonProvider;

  public Provider<SellAccountModel> cacheProvider;

  public Provider<AuctionContract.Model> repositoryFactoryProvider;

  public Provider<AuctionContract.AuctionView> dataProvider;

  public Provider<DataManager> itemProviderC;

  public Provider<AppConfig3> itemProviderA;

  public Provider<AppExitHandler> itemProviderB;

  public Provider<AccountPresenter3> detailPresenterProvider;

  public AuctionDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The lambdas read these fields, and builder.appModule, only when get first runs, not here. The
   * order of the assignments below therefore does not matter, as long as nothing calls get before
   * initialize returns.
   */
  public final void initialize(final Builder builder) {
    // The nested class names do not match what they supply: ItemProviderA yields ApiService,
    // RepositoryProvider yields AccountModel2, CacheProvider yields Gson, GsonProvider yields
    // Application, ItemProviderC yields DataManager, ItemProviderB yields AppConfig3 and
    // ApplicationProvider yields AppExitHandler.
    this.userManagerProvider = new ItemProviderA(builder.appComponent);
    this.repositoryProvider = new RepositoryProvider(builder.appComponent);
    this.gsonProvider = new CacheProvider(builder.appComponent);
    this.applicationProvider = new GsonProvider(builder.appComponent);
    // Built once from the four app-level objects and then shared as the argument of provideModel.
    this.cacheProvider =
        DoubleCheck.provider(
            () -> new SellAccountModel(
                userManagerProvider.get(),
                repositoryProvider.get(),
                gsonProvider.get(),
                applicationProvider.get()));
    this.repositoryFactoryProvider =
        DoubleCheck.provider(() -> builder.appModule.provideModel(cacheProvider.get()));
    // provideView is generic, so its type argument is named explicitly.
    this.dataProvider = DoubleCheck.provider(() -> builder.appModule.<AuctionContract.AuctionView>provideView());
    this.itemProviderC = new ItemProviderC(builder.appComponent);
    this.itemProviderA = new ItemProviderB(builder.appComponent);
    this.itemProviderB = new ApplicationProvider(builder.appComponent);
    // Reuses the memoized model and view, so the presenter shares those instances with anything
    // else that reads the same providers.
    this.detailPresenterProvider =
        DoubleCheck.provider(
            () -> new AccountPresenter3(
                repositoryFactoryProvider.get(),
                dataProvider.get(),
                itemProviderC.get(),
                applicationProvider.get(),
                itemProviderA.get(),
                itemProviderB.get()));
  }

  @Override
  public void inject(AuctionDetailActivity communityDetailActivity) {
    injectAuctionDetailActivity(communityDetailActivity);
  }

  /**
   * Every call passes the same presenter, because its provider is memoized, but assigns a new
   * timer, so injecting twice replaces the first timer.
   */
  public final AuctionDetailActivity injectAuctionDetailActivity(AuctionDetailActivity instance) {
    BaseActivityInjector.injectPresenter(instance, detailPresenterProvider.get());
    instance.countDownTimer = new AuctionCountDownTimer();
    return instance;
  }

  /**
   * Like every nested provider here, this asks the component again on each get and throws
   * NullPointerException with the given message if the component returns null.
   */
  public static class ApplicationProvider implements Provider<AppExitHandler> {
    public final AppComponent2 component;

    public ApplicationProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public AppExitHandler get() {
      return Preconditions.checkNotNull(
          component.appExitHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ItemProviderB implements Provider<AppConfig3> {
    public final AppComponent2 component;

    public ItemProviderB(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public AppConfig3 get() {
      return Preconditions.checkNotNull(
          component.appConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ItemProviderC implements Provider<DataManager> {
    public final AppComponent2 component;

    public ItemProviderC(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(
          component.dataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class GsonProvider implements Provider<Application> {
    public final AppComponent2 component;

    public GsonProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class CacheProvider implements Provider<Gson> {
    public final AppComponent2 component;

    public CacheProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class RepositoryProvider implements Provider<AccountModel2> {
    public final AppComponent2 component;

    public RepositoryProvider(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public AccountModel2 get() {
      return Preconditions.checkNotNull(
          component.accountModel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ItemProviderA implements Provider<ApiService> {
    public final AppComponent2 component;

    public ItemProviderA(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          component.apiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Setters reject null at once with NullPointerException and return the builder for chaining.
   * Calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    public AuctionModule appModule;

    public AppComponent2 appComponent;

    public Builder() {
    }

    public Builder auctionModule(AuctionModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder appComponent(AppComponent2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks that both inputs were set, naming the missing class in the IllegalStateException,
     * before constructing the component.
     */
    public AuctionDetailActivityComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AuctionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent2.class.getCanonicalName() + " must be set");
      }
      return new AuctionDetailComponent(this);
    }
  }
}
