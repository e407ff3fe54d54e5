/*
 * Dagger factory for ServiceModel. get builds a new ServiceModel on each call, taking an
 * ApiService, an AccountModel2, a Gson and the Application from its four providers in that order.
 * create is the static entry point that wraps the same four providers.
 */
package unnamed;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceModelFactory implements Factory<ServiceModel> {
	public final Provider<ApiService> serviceProvider;
	public final Provider<AccountModel2> cacheProvider;
	public final Provider<Gson> gsonProvider;
	public final Provider<Application> applicationProvider;

	public ServiceModelFactory(Provider<ApiService> serviceProvider, Provider<AccountModel2> cacheProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
		this.serviceProvider = serviceProvider;
		this.cacheProvider = cacheProvider;
		this.gsonProvider = gsonProvider;
		this.applicationProvider = applicationProvider;
	}

	@Override
	public ServiceModel get() {
		// The providers are read here rather than in the constructor, so dependencies are resolved
		// only when a ServiceModel is requested.
		return new ServiceModel(serviceProvider.get(), cacheProvider.get(), gsonProvider.get(), applicationProvider.get());
	}

	public static Factory<ServiceModel> create(Provider<ApiService> serviceProvider, Provider<AccountModel2> cacheProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
		return new ServiceModelFactory(serviceProvider, cacheProvider, gsonProvider, applicationProvider);
	}
}
