/*
 * Single operator that moves delivery of the upstream's result or error onto a given Scheduler.
 * The inner observer records the outcome in fields, schedules itself as a Runnable, and its run
 * method replays that outcome to the downstream on the scheduler's thread.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Signals the events of the upstream on the specified Scheduler
 * (one event at a time).
 */
public final class SingleObserveOn<T> extends Single<T> {

    public final SingleSource<T> source;

    public final Scheduler scheduler;

    /**
     * Constructs an observable that emits the events of the upstream Single on the specified Scheduler,
     * one at a time.
     *
     * @param source the upstream Single
     * @param scheduler the Scheduler to signal the events on
     */
    public SingleObserveOn(SingleSource<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new ObserveOnObserver<T>(observer, scheduler));
    }

    /**
     * The AtomicReference holds first the upstream Disposable and then the scheduled task, so
     * dispose cancels whichever stage is current.
     */
    public static final class ObserveOnObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable, Runnable {

        private static final long serialVersionUID = 3528003840217436037L;

        public final SingleObserver<? super T> downstream;

        public final Scheduler scheduler;

        public T value;
        public Throwable error;

        public ObserveOnObserver(SingleObserver<? super T> observer, Scheduler scheduler) {
            this.downstream = observer;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce accepts only the first upstream Disposable, and only then is downstream
            // handed this wrapper.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            this.value = value;
            // The field is written before scheduling so run can read it on the scheduler thread;
            // set replaces the upstream Disposable with the scheduled task, disposing the old one.
            DisposableHelper.set(this, scheduler.scheduleDirect(this));
        }

        @Override
        public void onError(Throwable e) {
            this.error = e;
            DisposableHelper.set(this, scheduler.scheduleDirect(this));
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void run() {
            Throwable ex = error;
            // A stored error takes precedence; otherwise the stored value is emitted. The upstream
            // signals one terminal event, so only one of the two fields gets set.
            if (ex != null) {
                downstream.onError(ex);
            } else {
                downstream.onSuccess(value);
            }
        }
    }
}
