package unnamed;

import dagger.Module;
import dagger.Provides;

/**
 * Module that exposes the builder given at construction to the activity scope.
 */
@Module
public class ConfigHolder {

    public ConfigContract.Builder config;
    public ConfigHolder(ConfigContract.Builder config) {
        this.config = config;
    }

    @Provides
    @ActivityScope
    public ConfigContract.BillingPresenterBuilder wrap(ScopedPresenterBuilder config) {
        return config;
    }

    @ActivityScope
    @Provides
    public ConfigContract.Builder getConfig() {
        return config;
    }
}
