package com.jess.arms.base;

import android.app.Application;

import unnamed.AppModule;
import unnamed.NetworkModule;
import unnamed.RepositoryModule;
import unnamed.TokenModule;

/**
 * Base of the app's Application. It keeps the one instance for static access ({@link #d()}) and
 * the global network configuration {@link #e} that the subclass gives through {@link #e()}; the
 * other modules of the graph come from {@link #b()}, {@link #c()} and {@link #f()}.
 */
public abstract class BaseApplication extends Application {
    public static BaseApplication instance;

    /** The network configuration made by {@link #e()} when the application starts. */
    public NetworkModule e;

    /** The application's tag, its class name. */
    public final String g = getClass().getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        e = e();
    }

    /** The running application. */
    public static BaseApplication d() {
        return instance;
    }

    public AppModule b() {
        return new AppModule(this);
    }

    public RepositoryModule c() {
        return new RepositoryModule();
    }

    public TokenModule f() {
        return new TokenModule();
    }

    /** The global network configuration: base URL, interceptor and error handler. */
    public abstract NetworkModule e();
}
