/*
 * RxJava Scheduler that runs each task synchronously on the calling thread at the moment it is
 * scheduled. Delayed and periodic scheduling throw UnsupportedOperationException instead. The
 * scheduler and its single shared worker return the same already-disposed Disposable, because the
 * task has finished before schedule returns.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.concurrent.TimeUnit;

public final class ImmediateScheduler extends Scheduler {

    public static final Scheduler INSTANCE = new ImmediateScheduler();

    /**
     * One worker is shared by every createWorker caller; it keeps no state, since its dispose does
     * nothing and isDisposed always returns false.
     */
    public static final Scheduler.Worker WORKER = new ImmediateWorker();
    public static final Disposable DISPOSED;

    static {
        // Disposables.disposed() already gives a disposed handle, so the extra dispose() call
        // leaves it disposed.
        DISPOSED = Disposables.disposed();
        DISPOSED.dispose();
    }

    @Override
    @NonNull
    public Disposable scheduleDirect(@NonNull Runnable run) {
        // 会直接执行,不需要调用worker
        run.run();
        // The returned handle is already disposed because run has completed, so disposing it
        // cannot cancel anything.
        return DISPOSED;
    }

    @Override
    @NonNull
    public Worker createWorker() {
        return WORKER;
    }

    @Override
    @NonNull
    public Disposable scheduleDirect(@NonNull Runnable run, long delay, TimeUnit unit) {
        // Delayed work is rejected rather than run early, so callers find out at once that they
        // cannot use this scheduler for delays.
        throw new UnsupportedOperationException("This scheduler doesn't support delayed execution");
    }

    @Override
    @NonNull
    public Disposable schedulePeriodicallyDirect(@NonNull Runnable run, long initialDelay, long period,
            TimeUnit unit) {
        throw new UnsupportedOperationException("This scheduler doesn't support periodic execution");
    }

    // 不处理延时消息执行
    public static final class ImmediateWorker extends Scheduler.Worker {

        @NonNull
        @Override
        public Disposable schedule(@NonNull Runnable run) {
            // Any exception thrown by run propagates straight to the caller of schedule.
            run.run();
            return DISPOSED;
        }

        @Override
        @NonNull
        public Disposable schedule(@NonNull Runnable run, long delay,
                @NonNull TimeUnit unit) {
            throw new UnsupportedOperationException(
                    "This scheduler doesn't support delayed execution");
        }

        @Override
        @NonNull
        public Disposable schedulePeriodically(@NonNull Runnable run, long initialDelay, long period,
                TimeUnit unit) {
            throw new UnsupportedOperationException(
                    "This scheduler doesn't support periodic execution");
        }

        @Override
        public void dispose() {

        }

        @Override
        public boolean isDisposed() {
            return false;
        }
    }
}
