/*
 * Runs RxJava work synchronously on whichever thread schedules it, so delayed work sleeps that
 * thread instead of using a timer. Direct scheduling runs the task at once, or sleeps and then
 * runs it. A worker instead queues tasks in a priority queue ordered by due time and then by
 * arrival. The enqueue call that finds no drain in progress drains the queue, which also picks up
 * tasks added from nested or concurrent calls. Delayed worker tasks are wrapped so each sleeps
 * until its due time once dequeued, and worker and task disposed flags are checked before anything
 * runs.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Scheduler that uses the current thread for sequencing tasks but is blocking,
 * therefore delayed scheduling will block the caller.
 */
public final class BlockingScheduler extends Scheduler {
    /**
     * Shared instance; the scheduler itself holds no fields, and all per-sequence state lives in
     * each worker.
     */
    public static final BlockingScheduler INSTANCE = new BlockingScheduler();

    public static BlockingScheduler getInstance() {
        return INSTANCE;
    }

    @NonNull
    @Override
    public Disposable scheduleDirect(@NonNull Runnable run) {
        // The task has finished before this returns, so the returned disposable has nothing left
        // to cancel.
        RxJavaPlugins.onSchedule(run).run();
        return EmptyDisposable.INSTANCE;
    }

    @NonNull
    @Override
    public Disposable scheduleDirect(@NonNull Runnable run, long delay, TimeUnit unit) {
        try {
            // Blocks the caller for the whole delay; on interrupt the flag is restored, the error
            // goes to the global RxJava error handler, and run is never executed.
            unit.sleep(delay);
            RxJavaPlugins.onSchedule(run).run();
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            RxJavaPlugins.onError(ex);
        }
        return EmptyDisposable.INSTANCE;
    }

    @NonNull
    @Override
    public Worker createWorker() {
        // Each worker gets its own queue and counters, so tasks of different workers are not
        // sequenced against each other.
        return new BlockingWorker();
    }

    public static final class BlockingWorker extends Worker implements Disposable {
        /**
         * Ordered by TimedTask.compareTo: earliest execTime first, and equal times in enqueue
         * order.
         */
        public final PriorityBlockingQueue<TimedTask> queue = new PriorityBlockingQueue<>();
        /**
         * Work-in-progress count: the enqueue that moves it from 0 becomes the drainer, while
         * later enqueues only add to the queue and bump it so the drainer loops again.
         */
        public final AtomicInteger wip = new AtomicInteger();
        /**
         * Source of the sequence numbers that break execTime ties.
         */
        public final AtomicInteger counter = new AtomicInteger();
        public volatile boolean disposed;

        @NonNull
        @Override
        public Disposable schedule(@NonNull Runnable run, long delay, @NonNull TimeUnit unit) {

            // Absolute due time in worker-clock milliseconds, e.g. now 10000 and delay 2 SECONDS
            // gives 12000.
            long execTime = now(TimeUnit.MILLISECONDS) + unit.toMillis(delay);

            return enqueue(new TimedRunnable(run, this, execTime), execTime);
        }

        public Disposable enqueue(Runnable action, long execTime) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            TimedTask timedTask = new TimedTask(action, execTime, counter.incrementAndGet());
            queue.add(timedTask);

            if (wip.getAndIncrement() == 0) {

                // missed counts the increments this loop has accounted for; on an empty queue it
                // subtracts them, and a non-zero remainder means another enqueue happened
                // meanwhile, so it polls again rather than stranding that task.
                int missed = 1;
                for (; ; ) {

                    if (disposed) {
                        // Remaining queued tasks are dropped once the worker is disposed.
                        queue.clear();
                        return EmptyDisposable.INSTANCE;
                    }

                    TimedTask polled = queue.poll();
                    if (polled == null) {
                        missed = wip.addAndGet(-missed);
                        if (missed == 0) {
                            return EmptyDisposable.INSTANCE;
                        }
                    } else {
                        // Skips tasks whose DisposeTask ran after they were queued.
                        if (!polled.disposed) {
                            polled.action.run();
                        }
                    }
                }
            }

            // Reached only when another call is draining and the task is still queued, so this
            // handle can still cancel it; a task drained by this call has already run or been
            // dropped and gets EmptyDisposable.
            return Disposables.fromRunnable(new DisposeTask(timedTask));
        }

        @NonNull
        @Override
        public Disposable schedule(@NonNull Runnable run) {
            // Immediate tasks are queued unwrapped with the current time, so they sort ahead of
            // later-due delayed tasks and never sleep.
            return enqueue(run, now(TimeUnit.MILLISECONDS));
        }

        @Override
        public void dispose() {
            // Only sets the flag; queued tasks are cleared by the next drain pass that sees it,
            // and a sleeping TimedRunnable checks it again on waking.
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        /**
         * The task which removes the TimedTask from the queue.
         */
        public final class DisposeTask implements Runnable {
            public final TimedTask timedTask;

            public DisposeTask(TimedTask timedTask) {
                this.timedTask = timedTask;
            }

            @Override
            public void run() {
                timedTask.disposed = true;
                // The flag also covers a task that the drain loop has already polled, where
                // removing it from the queue no longer has any effect.
                queue.remove(timedTask);
            }
        }
    }

    public static final class TimedRunnable implements Runnable {
        public final Runnable delegate;
        public final BlockingWorker worker;
        public final long execTime;

        public TimedRunnable(Runnable delegate, BlockingWorker worker, long execTime) {
            this.delegate = delegate;
            this.worker = worker;
            this.execTime = execTime;
        }

        @Override
        public void run() {
            // Checked both before and after sleeping, so disposing the worker during the wait
            // still keeps delegate from running.
            if (worker.disposed) {
                return;
            }

            long delta = worker.now(TimeUnit.MILLISECONDS);
            long delay = execTime;

            if (delay > delta) {
                try {
                    // Sleeps only the remaining time: execTime 12000 with the clock at 11800
                    // sleeps 200 ms, and a due time already past runs at once.
                    Thread.sleep(delay - delta);
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                    RxJavaPlugins.onError(ex);
                    return;
                }
            }

            if (worker.disposed) {
                return;
            }

            delegate.run();
        }
    }

    public static final class TimedTask implements Comparable<TimedTask> {
        public final long execTime;
        public final Runnable action;
        public final int sequence;
        public volatile boolean disposed;

        /**
         * execTime arrives boxed and is unboxed on assignment, so passing null throws
         * NullPointerException.
         */
        public TimedTask(Runnable action, Long execTime, int sequence) {
            this.action = action;
            this.execTime = execTime;
            this.sequence = sequence;
        }

        @Override
        public int compareTo(TimedTask other) {
            // Due time decides first and sequence only on ties, e.g. (12000, 5) sorts before
            // (12000, 7) and after (11000, 9).
            int result = ObjectHelper.compare(execTime, other.execTime);
            if (result == 0) {
                result = ObjectHelper.compare(sequence, other.sequence);
            }
            return result;
        }
    }
}
