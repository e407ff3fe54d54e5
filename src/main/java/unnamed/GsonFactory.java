package unnamed;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The app's Gson. Each get() makes it anew; the graph caches it.
 */
public final class GsonFactory implements Factory<Gson> {
    public final AppModule module;

    public GsonFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Gson> create(AppModule module) {
        return new GsonFactory(module);
    }
}
