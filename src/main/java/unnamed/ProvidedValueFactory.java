package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidedValueFactory implements Factory<SettingsContract.Callback2> {
  public final ProviderModule module;

  public final Provider<RemoteDataSource> argProvider;

  public ProvidedValueFactory(ProviderModule module, Provider<RemoteDataSource> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  @Override
  public SettingsContract.Callback2 get() {
    // The module result goes through Preconditions.checkNotNull with a message refusing null. The static provideValue
    // below calls the module without that check.
    return Preconditions.checkNotNull(module.provideValue(argProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsContract.Callback2> create(ProviderModule module,
      Provider<RemoteDataSource> argProvider) {
    return new ProvidedValueFactory(module, argProvider);
  }

  /**
   * Proxies {@link ProviderModule#provideValue(RemoteDataSource)}.
   */
  public static SettingsContract.Callback2 provideValue(ProviderModule instance,
      RemoteDataSource arg) {
    return instance.provideValue(arg);
  }
}
