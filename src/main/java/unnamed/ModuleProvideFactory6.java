package unnamed;

import androidx.annotation.Nullable;

import dagger.Provides;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModuleProvideFactory6 implements Factory<Container.Item> {
    public final AppModule module;

    public final Provider<Dependency> provider;

    public ModuleProvideFactory6(AppModule module, Provider<Dependency> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Container.Item get() {
        // Each get calls the provider and the module again; nothing is cached. A null item throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideItem(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Container.Item> create(AppModule module, Provider<Dependency> provider) {
        return new ModuleProvideFactory6(module, provider);
    }

    /**
     * Proxies {@link AppModule#provideItem(Dependency)}.
     */
    public static Container.Item provideInstance(AppModule module, Dependency dependency) {
        // Unlike get, this applies no null check to the result.
        return module.provideItem(dependency);
    }
}
