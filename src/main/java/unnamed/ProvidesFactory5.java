package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidesFactory5 implements Factory<ModelContract.Model> {
	public final ModelModule module;
	public final Provider<ModelImpl> provider;

	public ProvidesFactory5(ModelModule module, Provider<ModelImpl> provider) {
		this.module = module;
		this.provider = provider;
	}

	@Override
	public ModelContract.Model get() {
		// get() passes the module's result and a null message to pm4.b; provideValue returns the
		// module's result without that call.
		return Preconditions.checkNotNull(module.provideModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<ModelContract.Model> create(ModelModule module, Provider<ModelImpl> provider) {
		return new ProvidesFactory5(module, provider);
	}

	public static ModelContract.Model provideValue(ModelModule instance, ModelImpl model) {
		return instance.provideModel(model);
	}
}
