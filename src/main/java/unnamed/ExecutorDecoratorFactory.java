package unnamed;

import androidx.annotation.NonNull;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

/**
 * Decorates another factory. The delegate still builds each helper, and QueryInterceptorHelper
 * wraps it with the query callback and executor.
 */
public final class ExecutorDecoratorFactory implements SqlOpenHelper.Factory {

    public final SqlOpenHelper.Factory delegate;

    public final RoomDb.QueryCallback scheduler;

    public final Executor executor;

    public ExecutorDecoratorFactory(@NonNull SqlOpenHelper.Factory delegate, @NonNull RoomDb.QueryCallback scheduler,
                                    @NonNull Executor executor) {

        this.delegate = delegate;
        this.scheduler = scheduler;
        this.executor = executor;
    }

    @NonNull
    @Override
    public SqlOpenHelper create(@NonNull final SqlOpenHelper.Configuration callbackAdapter) {
        // The configuration is passed to the delegate unchanged.
        return new QueryInterceptorHelper(delegate.create(callbackAdapter), scheduler, executor);
    }
}
