package unnamed;

import java.util.concurrent.Executor;

/**
 * Decorates another factory. The delegate still builds each helper, and QueryInterceptorHelper
 * wraps it with the query callback and executor.
 */
public final class ExecutorDecoratorFactory implements SqlOpenHelper.Factory {

    public final SqlOpenHelper.Factory delegate;

    public final RoomDb.QueryCallback scheduler;

    public final Executor executor;

    public ExecutorDecoratorFactory(@NonNull2 SqlOpenHelper.Factory delegate, @NonNull2 RoomDb.QueryCallback scheduler,
                                    @NonNull2 Executor executor) {

        this.delegate = delegate;
        this.scheduler = scheduler;
        this.executor = executor;
    }

    @NonNull2
    @Override
    public SqlOpenHelper create(@NonNull2 final SqlOpenHelper.Configuration callbackAdapter) {
        // The configuration is passed to the delegate unchanged.
        return new QueryInterceptorHelper(delegate.create(callbackAdapter), scheduler, executor);
    }
}
