/*
 * The caller submits this task to executor and passes the returned future to setFirst; after that,
 * call() puts each newly submitted run's future in rest. Disposal sets both references to the
 * CANCELLED sentinel, and set cancels any future that arrives later, which stops the chain when a
 * run races with dispose. runner records the thread inside call().
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Runs a task again and again on an executor with no pause: each run submits the next one. The
 * first submission's future is handed in through setFirst; dispose cancels both futures.
 */
public final class InstantPeriodicTask implements Callable<Void>, Disposable {
    /**
     * A sentinel compared by identity; it never runs and only marks a disposed reference.
     */
    public static final FutureTask<Void> CANCELLED = new FutureTask<Void>(Functions.EMPTY_RUNNABLE, null);

    public final Runnable task;
    public final ExecutorService executor;
    public final AtomicReference<Future<?>> first = new AtomicReference<Future<?>>();
    public final AtomicReference<Future<?>> rest = new AtomicReference<Future<?>>();
    public Thread runner;

    public InstantPeriodicTask(Runnable task, ExecutorService executor) {
        this.task = task;
        this.executor = executor;
    }

    @Override
    public Void call() throws Exception {
        runner = Thread.currentThread();
        try {
            task.run();
            // The next run is submitted only after task.run returns normally; a throw skips it,
            // ends the loop and passes the error to RxJavaPlugins.
            setRest(executor.submit(this));
            runner = null;
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            runner = null;
            RxJavaPlugins.onError(ex);
        }
        return null;
    }

    @Override
    public void dispose() {
        Future<?> current = first.getAndSet(CANCELLED);
        if (current != null && current != CANCELLED) {
            // Interrupts only when called from another thread, so a dispose made inside task.run
            // does not interrupt its own thread.
            current.cancel(runner != Thread.currentThread());
        }
        current = rest.getAndSet(CANCELLED);
        if (current != null && current != CANCELLED) {
            current.cancel(runner != Thread.currentThread());
        }
    }

    @Override
    public boolean isDisposed() {
        return first.get() == CANCELLED;
    }

    public void setFirst(Future<?> f) {
        set(first, f);
    }

    public void setRest(Future<?> f) {
        set(rest, f);
    }

    /** Stores the future unless disposed meanwhile; then it is cancelled. */
    private void set(AtomicReference<Future<?>> ref, Future<?> f) {
        for (;;) {
            Future<?> current = ref.get();
            if (current == CANCELLED) {
                f.cancel(runner != Thread.currentThread());
                return;
            }
            if (ref.compareAndSet(current, f)) {
                return;
            }
        }
    }
}
