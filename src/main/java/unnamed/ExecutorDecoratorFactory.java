/*
 * Room open-helper factory that builds each helper through a delegate factory and wraps the result
 * in QueryInterceptorOpenHelper. The wrapper reports queries to a query callback, which runs on
 * the given executor.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.QueryInterceptorOpenHelper;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

/**
 * Decorates another factory. The delegate still builds each helper, and QueryInterceptorOpenHelper
 * wraps it with the query callback and executor.
 */
public final class ExecutorDecoratorFactory implements SupportSQLiteOpenHelper.Factory {

    public final SupportSQLiteOpenHelper.Factory delegate;

    /**
     * Despite its name, this field holds the RoomDatabase.QueryCallback passed to the interceptor.
     */
    public final RoomDatabase.QueryCallback scheduler;

    public final Executor executor;

    public ExecutorDecoratorFactory(@NonNull SupportSQLiteOpenHelper.Factory delegate, @NonNull RoomDatabase.QueryCallback scheduler,
                                    @NonNull Executor executor) {

        this.delegate = delegate;
        this.scheduler = scheduler;
        this.executor = executor;
    }

    @NonNull
    @Override
    public SupportSQLiteOpenHelper create(@NonNull final SupportSQLiteOpenHelper.Configuration callbackAdapter) {
        // The delegate receives the configuration unchanged. The interceptor takes the executor
        // before the callback, which matches its constructor's argument order.
        return new QueryInterceptorOpenHelper(delegate.create(callbackAdapter), executor, scheduler);
    }
}
