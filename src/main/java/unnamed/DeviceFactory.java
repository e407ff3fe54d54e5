package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The analytics of the device. Each get() makes it anew; the graph caches it.
 */
public final class DeviceFactory implements Factory<AppExitHandler> {
    public final RepositoryModule module;

    public DeviceFactory(RepositoryModule module) {
        this.module = module;
    }

    @Override
    public AppExitHandler get() {
        return Preconditions.checkNotNull(module.provideAppExitHandler(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppExitHandler> create(RepositoryModule module) {
        return new DeviceFactory(module);
    }
}
