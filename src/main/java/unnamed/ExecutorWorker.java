/*
 * Runs RxJava tasks on its own scheduled executor built from the given thread factory, serving as
 * a Scheduler.Worker and also offering direct one-shot and periodic scheduling. Every path passes
 * the runnable through RxJavaPlugins.onSchedule and wraps it in an RxJava task. It submits the
 * task at once for a delay of zero or less, or schedules it otherwise, and stores the Future in
 * the task so disposing the task can cancel it. Rejected submissions go to RxJavaPlugins.onError.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.schedulers.ScheduledDirectPeriodicTask;
import io.reactivex.internal.schedulers.ScheduledDirectTask;
import io.reactivex.internal.schedulers.ScheduledRunnable;
import io.reactivex.internal.schedulers.SchedulerPoolFactory;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ExecutorWorker extends Scheduler.Worker implements Disposable {

    public final ScheduledExecutorService executor;
    /**
     * volatile so a dispose on one thread is seen by schedule on another; once true, the Worker
     * schedule methods return EmptyDisposable without submitting.
     */
    public volatile boolean disposed;

    /**
     * Constructor
     * @param factory thread factory
     */
    public ExecutorWorker(ThreadFactory factory) {
        super();
        // SchedulerPoolFactory.create makes a single-threaded ScheduledExecutorService, so tasks
        // from this worker never run in parallel.
        this.executor = SchedulerPoolFactory.create(factory);
    }

    @NonNull
    @Override
    public Disposable schedule(@NonNull Runnable runnable, long delay, @NonNull TimeUnit unit) {
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }
        return scheduleActual(runnable, delay, unit, null);
    }

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            // shutdownNow interrupts running tasks and drops queued ones, whereas shutdown below
            // lets queued tasks still run.
            executor.shutdownNow();
        }
    }

    @NonNull
    public ScheduledRunnable scheduleActual(final Runnable runnable, long delayTime, @NonNull TimeUnit unit, @Nullable DisposableContainer parent) {
        Runnable decoratedRunnable = RxJavaPlugins.onSchedule(runnable);

        ScheduledRunnable runner = new ScheduledRunnable(decoratedRunnable, parent);

        if (parent != null) {
            // add returns false when the container is already disposed; the runner is then
            // returned without reaching the executor.
            if (!parent.add(runner)) {
                return runner;
            }
        }

        Future<?> f;
        try {
            if (delayTime <= 0) {
                // The unit is not read when the delay is zero or less, which is why
                // schedule(Runnable) can pass null.
                f = executor.submit((Callable<Object>) runner);
            } else {
                f = executor.schedule((Callable<Object>) runner, delayTime, unit);
            }
            // Storing the Future lets disposing the runner cancel the pending or running task.
            runner.setFuture(f);
        } catch (RejectedExecutionException ex) {
            if (parent != null) {
                // Removing the runner keeps the container from tracking a task that will never
                // run; the runner is still returned.
                parent.delete(runner);
            }
            RxJavaPlugins.onError(ex);
        }
        return runner;
    }

    @Override
    @NonNull
    public Disposable schedule(@NonNull Runnable run) {
        return schedule(run, 0L, null);
    }

    /**
     * Schedules the runnable once after the given delay.
     * @param run the Runnable instance
     * @param delay the delay time
     * @param unit the time unit
     */
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

        ScheduledDirectTask fr = new ScheduledDirectTask(decoratedRun);
        Future<?> f;
        try {
            if (delay <= 0L) {
                f = executor.submit(fr);
            } else {
                f = executor.schedule(fr, delay, unit);
            }
            fr.setFuture(f);
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            // Unlike scheduleActual, a rejected direct task yields EmptyDisposable instead of the
            // task.
            return EmptyDisposable.INSTANCE;
        }

        return fr;
    }

    /**
     * Schedules the runnable periodically; a period that is not positive uses an InstantPeriodicTask.
     * @param run the Runnable instance
     * @param delay the initial delay time
     * @param period the repeat interval
     * @param unit the time unit
     */
    public Disposable schedulePeriodicallyDirect(Runnable run, long delay, long period, TimeUnit unit) {
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);
        if (period <= 0L) {
            Disposable d = new InstantPeriodicTask(decoratedRun, executor);

            try {
                Future<?> f;

                if (delay <= 0L) {
                    f = executor.submit((Callable<Object>)d);
                } else {
                    f = executor.schedule((Callable<Object>)d, delay, unit);
                }

                ((InstantPeriodicTask)d).setFirst(f);
            } catch (RejectedExecutionException ex) {
                RxJavaPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }

            return d;
        }

        ScheduledDirectPeriodicTask pr = new ScheduledDirectPeriodicTask(decoratedRun);
        try {
            // Fixed rate: each run is due one period after the previous scheduled start, not after
            // the previous run ends.
            Future<?> f = executor.scheduleAtFixedRate(pr, delay, period, unit);
            pr.setFuture(f);
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }

        return pr;
    }

    /**
     * Shutdown the worker gracefully
     */
    public void shutdown() {
        if (!disposed) {
            disposed = true;
            // After this, further submissions are rejected, so scheduleDirect and the periodic
            // method report RejectedExecutionException to onError.
            executor.shutdown();
        }
    }

    /**
     * Indicate if this worker is shutdowned
     * @return true, shutdowned, otherwise false
     */
    @Override
    public boolean isDisposed() {
        // Reflects only the flag; after shutdown the executor may still be finishing queued tasks.
        return disposed;
    }
}
