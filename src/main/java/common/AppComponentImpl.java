/*
 * A hand-written Dagger-style component that builds the app's shared objects. Builder gathers the
 * modules, and build() rejects missing required modules and fills in defaults for the optional
 * ones. The constructor then runs initialize, which wraps every factory in DoubleCheck.provider so
 * each object is created lazily on its first get() and the same instance is returned afterwards.
 * Factories receive providers that were assigned earlier in initialize, so the assignment order
 * forms the dependency graph. The getters expose only some of these providers.
 */
package common;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import unnamed.AccountModel2;
import unnamed.ApiService;
import unnamed.AppApiService;
import unnamed.AppApiServiceFactory;
import unnamed.AppComponent2;
import unnamed.AppConfig3;
import unnamed.AppExitHandler;
import unnamed.AppModule;
import unnamed.ApplicationFactory;
import unnamed.AuthFactory;
import unnamed.CacheDirFactory;
import unnamed.Client;
import unnamed.ClientFactory;
import unnamed.ClientOkHttpFactory;
import unnamed.ConfigFactory;
import unnamed.ConfigModule;
import unnamed.ContextBinder;
import unnamed.DataManager;
import unnamed.DataStore;
import unnamed.DataStoreFactory;
import unnamed.DeviceFactory;
import unnamed.ErrorHandler;
import unnamed.ErrorHandlerFactory;
import unnamed.Executor;
import unnamed.ExecutorFactory;
import unnamed.FileFactory;
import unnamed.GlideImageLoader;
import unnamed.GsonFactory;
import unnamed.HttpClientConfig;
import unnamed.ImageLoaderFactory;
import unnamed.JobManagerFactory;
import unnamed.JobModule;
import unnamed.LoggerFactory;
import unnamed.NetworkModule2;
import unnamed.NetworkModule;
import unnamed.OkHttpClientFactory;
import unnamed.Repository;
import unnamed.RepositoryFactory;
import unnamed.RepositoryModule;
import unnamed.RetrofitClientFactory;
import unnamed.RetrofitFactory;
import unnamed.ServiceClient;
import unnamed.ServiceFactory;
import unnamed.Storage;
import unnamed.StorageFactory;
import unnamed.TokenFactory;
import unnamed.TokenHolderFactory;
import unnamed.TokenModule;

/**
 * Several field names don't match what they hold. For example, tokenHolderProvider holds a
 * ContextBinder and loggerProvider holds a DataManager, so check the factory on each assignment
 * line rather than the name.
 */
public final class AppComponentImpl implements AppComponent2 {
    public Provider<Application> application;
    public Provider<OkHttpClient> okHttpClient;
    public Provider<DataStore> dataStoreProvider;
    public Provider<ContextBinder> tokenHolderProvider;
    public Provider<AppConfig3> authProvider;
    public Provider<Gson> gsonProvider;
    public Provider<DataManager> loggerProvider;
    public Provider<Client> clientProvider;
    public Provider<Repository> repositoryProvider;
    public Provider<OkHttpClient> okHttpClientProvider;
    public Provider<Retrofit> retrofitProvider;
    public Provider<ServiceClient> serviceProvider;
    public Provider<AppApiService> cacheProvider;
    public Provider<Executor> executorProvider;
    public Provider<ApiService> jobManagerProvider;
    public Provider<ErrorHandler> errorHandlerProvider;
    public Provider<GlideImageLoader> tokenProvider;
    public Provider<Retrofit> retrofit;
    public Provider<Storage> storageProvider;
    public Provider<File> fileProvider;
    public Provider<File> cacheDirProvider;
    public Provider<AppExitHandler> deviceProvider;
    public Provider<AccountModel2> imageLoaderProvider;
    public Provider<HttpClientConfig> configProvider;

    /**
     * Each line may only use providers assigned on earlier lines. A provider that is used before
     * its own assignment would hand its factory a null provider, and that factory fails only when
     * get() is first called.
     */
    public final void initialize(final Builder builder) {

        this.application = DoubleCheck.provider(ApplicationFactory.create(builder.appModule));
        this.configProvider = DoubleCheck.provider(ConfigFactory.create(builder.httpModule));
        // First HTTP chain: configProvider, then okHttpClient, then retrofit. This retrofit feeds
        // repositoryProvider and cacheProvider.
        this.okHttpClient = DoubleCheck.provider(OkHttpClientFactory.create(builder.httpModule, configProvider));
        this.retrofit = DoubleCheck.provider(RetrofitFactory.create(builder.httpModule, okHttpClient));
        this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(builder.jobModule, retrofit));
        // Second, independent HTTP chain: clientProvider, then okHttpClientProvider, then
        // retrofitProvider. It feeds serviceProvider and executorProvider, so the job manager
        // mixes services built on both chains.
        this.clientProvider = DoubleCheck.provider(ClientFactory.create(builder.httpModule));
        this.okHttpClientProvider = DoubleCheck.provider(ClientOkHttpFactory.create(builder.httpModule, clientProvider));
        this.retrofitProvider = DoubleCheck.provider(RetrofitClientFactory.create(builder.httpModule, okHttpClientProvider));
        this.serviceProvider = DoubleCheck.provider(ServiceFactory.create(builder.jobModule, retrofitProvider));
        this.cacheProvider = DoubleCheck.provider(AppApiServiceFactory.create(builder.jobModule, retrofit));
        this.executorProvider = DoubleCheck.provider(ExecutorFactory.create(builder.jobModule, retrofitProvider));
        // Must come after all four of its inputs. The first get() on it also creates the
        // repository, service, cache and executor instances.
        this.jobManagerProvider = DoubleCheck.provider(JobManagerFactory.create(repositoryProvider, serviceProvider, cacheProvider, executorProvider));
        this.cacheDirProvider = DoubleCheck.provider(CacheDirFactory.create(builder.retrofitModule, application));
        this.fileProvider = DoubleCheck.provider(FileFactory.create(builder.repositoryModule, cacheDirProvider));
        this.storageProvider = DoubleCheck.provider(StorageFactory.create(builder.repositoryModule, fileProvider));
        this.dataStoreProvider = DoubleCheck.provider(DataStoreFactory.create(builder.configModule, storageProvider));
        this.imageLoaderProvider = DoubleCheck.provider(ImageLoaderFactory.create(dataStoreProvider));
        this.errorHandlerProvider = DoubleCheck.provider(ErrorHandlerFactory.create(builder.retrofitModule));
        this.loggerProvider = DoubleCheck.provider(LoggerFactory.create(builder.repositoryModule, application, errorHandlerProvider));
        // Token chain: tokenProvider, then tokenHolderProvider, then authProvider, which getAuth
        // returns.
        this.tokenProvider = DoubleCheck.provider(TokenFactory.create());
        this.tokenHolderProvider = DoubleCheck.provider(TokenHolderFactory.create(builder.tokenModule, tokenProvider));
        this.authProvider = DoubleCheck.provider(AuthFactory.create(tokenHolderProvider));
        this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.appModule));
        this.deviceProvider = DoubleCheck.provider(DeviceFactory.create(builder.repositoryModule));


    }

    /**
     * build() is the path that checks and defaults the modules. Passing a Builder here directly
     * skips those checks.
     */
    public AppComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    // ===========来自基类组件的全局实例
    @Override
    public Application getApplication() {
        // Every getter returns a cached instance, so repeated calls on one component give the same
        // object.
        return application.get();
    }

    @Override
    public Gson getGson() {
        return gsonProvider.get();
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        // Returns the client from the clientProvider chain, whereas getHttpClient returns the one
        // from the configProvider chain. The two are separate instances.
        return okHttpClientProvider.get();
    }

    @Override
    public OkHttpClient getHttpClient() {
        return okHttpClient.get();
    }

    @Override
    public AppConfig3 getAuth() {
        return authProvider.get();
    }

    @Override
    public DataManager getTokenHolder() {
        // Served by loggerProvider, whose DataManager is built from the repository module, the
        // application and the error handler.
        return loggerProvider.get();
    }

    // ===========来自仓库组件的全局实例
    @Override
    public AccountModel2 getImageLoader() {
        return imageLoaderProvider.get();
    }

    @Override
    public AppExitHandler getDevice() {
        return deviceProvider.get();
    }

    // ===========来自工作组件的全局实例
    @Override
    public ApiService getJobManager() {
        // The first call builds this object's whole subgraph. Later calls return the cached
        // instance.
        return jobManagerProvider.get();
    }

    public static final class Builder {
        public AppModule appModule;
        public NetworkModule2 httpModule;
        public JobModule jobModule;
        public NetworkModule retrofitModule;
        public RepositoryModule repositoryModule;
        public ConfigModule configModule;
        public TokenModule tokenModule;

        public Builder() {
        }

        /**
         * appModule, httpModule, retrofitModule and repositoryModule are required and throw
         * IllegalStateException when absent. jobModule, configModule and tokenModule fall back to
         * fresh instances. Each call creates a new component with its own caches.
         */
        public AppComponent2 build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (httpModule == null) {
                throw new IllegalStateException(NetworkModule2.class.getCanonicalName() + " must be set");
            }
            if (jobModule == null) {
                this.jobModule = new JobModule();
            }
            if (retrofitModule == null) {
                throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
            }
            if (repositoryModule == null) {
                throw new IllegalStateException(RepositoryModule.class.getCanonicalName() + " must be set");
            }
            if (configModule == null) {
                this.configModule = new ConfigModule();
            }
            if (tokenModule == null) {
                this.tokenModule = new TokenModule();
            }

            return new AppComponentImpl(this);
        }

        /**
         * Each setter rejects null at once through checkNotNull, so a null module fails here
         * rather than later inside build().
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder configModule(ConfigModule configModule) {
            this.configModule = Preconditions.checkNotNull(configModule);
            return this;
        }

        public Builder repositoryModule(RepositoryModule repositoryModule) {
            this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
            return this;
        }


        public Builder tokenModule(TokenModule tokenModule) {
            this.tokenModule = Preconditions.checkNotNull(tokenModule);
            return this;
        }

        public Builder retrofitModule(NetworkModule retrofitModule) {
            this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
            return this;
        }

        public Builder httpModule(NetworkModule2 httpModule) {
            this.httpModule = Preconditions.checkNotNull(httpModule);
            return this;
        }

        public Builder jobModule(JobModule jobModule) {
            this.jobModule = Preconditions.checkNotNull(jobModule);
            return this;
        }
    }
}
