/*
 * Adapts RepositoryModule.provideDataManager to Dagger's Factory interface: get() pulls the
 * Application and ErrorHandler from their providers at call time, passes both to the module, and
 * rejects a null result.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The data manager that reports request errors. Each get() makes it anew; the graph caches it.
 */
public final class LoggerFactory implements Factory<DataManager> {
    public final RepositoryModule module;
    public final Provider<Application> applicationProvider;
    public final Provider<ErrorHandler> errorHandlerProvider;

    public LoggerFactory(RepositoryModule module, Provider<Application> applicationProvider, Provider<ErrorHandler> errorHandlerProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public DataManager get() {
        // The providers are read only here, on each get(), never in the constructor; a null from
        // the module makes checkNotNull throw a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideDataManager(applicationProvider.get(), errorHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DataManager> create(RepositoryModule module, Provider<Application> applicationProvider, Provider<ErrorHandler> errorHandlerProvider) {
        return new LoggerFactory(module, applicationProvider, errorHandlerProvider);
    }
}
