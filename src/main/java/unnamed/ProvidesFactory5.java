/*
 * Dagger factory that supplies LauncherContract.Model by asking the ListPresenter provider for a
 * value and passing it to the module's provideResult.
 */
package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidesFactory5 implements Factory<LauncherContract.Model> {
	public final ModelModule module;
	public final Provider<ListPresenter> provider;

	public ProvidesFactory5(ModelModule module, Provider<ListPresenter> provider) {
		this.module = module;
		this.provider = provider;
	}

	@Override
	public LauncherContract.Model get() {
		// get() passes the module's result and a null message to Preconditions.checkNotNull; provideValue returns the
		// module's result without that call.
		return Preconditions.checkNotNull(module.provideResult(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Neither argument is checked here, so a null module or provider only fails once get() runs.
	 */
	public static Factory<LauncherContract.Model> create(ModelModule module, Provider<ListPresenter> provider) {
		return new ProvidesFactory5(module, provider);
	}

	/**
	 * Takes an already built ListPresenter instead of a provider, and makes no null check on the
	 * result.
	 */
	public static LauncherContract.Model provideValue(ModelModule instance, ListPresenter model) {
		return instance.provideResult(model);
	}
}
