/*
 * Dagger factory for SellModel: each get() builds a new SellModel from the current values of four
 * providers, with no caching of its own; a single shared instance needs a wrapper such as
 * DoubleCheck.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SellModelFactory implements Factory<SellModel> {
   public final Provider<ApiService> apiServiceProvider;

   public final Provider<AccountModel2> accountModelProvider;

   public final Provider<Gson> gsonProvider;

   public final Provider<Application> applicationProvider;

   public SellModelFactory(Provider<ApiService> apiServiceProvider, Provider<AccountModel2> accountModelProvider,
       Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
     this.apiServiceProvider = apiServiceProvider;
     this.accountModelProvider = accountModelProvider;
     this.gsonProvider = gsonProvider;
     this.applicationProvider = applicationProvider;
   }

   @Override
   public SellModel get() {
     // Providers are read in constructor argument order, once per call, so each call also triggers
     // one get() on every provider.
     return new SellModel(apiServiceProvider.get(), accountModelProvider.get(), gsonProvider.get(), applicationProvider.get());
   }

   public static Factory<SellModel> create(Provider<ApiService> apiServiceProvider,
       Provider<AccountModel2> accountModelProvider, Provider<Gson> gsonProvider,
       Provider<Application> applicationProvider) {
     return new SellModelFactory(apiServiceProvider, accountModelProvider, gsonProvider, applicationProvider);
   }
}
