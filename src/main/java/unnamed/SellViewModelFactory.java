package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new SellViewModel from the providers' current values.
 */
public final class SellViewModelFactory implements Factory<SellViewModel> {
  public final Provider<ApiService> modelProvider;

  /**
   * Despite its name, this provider supplies the AccountModel2.
   */
  public final Provider<AccountModel2> viewProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public SellViewModelFactory(
      Provider<ApiService> modelProvider,
      Provider<AccountModel2> viewProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SellViewModel get() {
    // Arguments are passed in constructor order: service, account model, Gson, Application.
    return new SellViewModel(
        modelProvider.get(), viewProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static factory with the same effect as calling the constructor.
   */
  public static Factory<SellViewModel> create(
      Provider<ApiService> modelProvider,
      Provider<AccountModel2> viewProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SellViewModelFactory(modelProvider, viewProvider, gsonProvider, applicationProvider);
  }
}
