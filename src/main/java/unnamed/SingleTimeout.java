/*
 * Delays each terminal signal of a Maybe source. TimeoutObserver stores the value or error and
 * schedules itself on the scheduler after the timeout, and run then replays success, error or
 * completion downstream. The observer is also the downstream Disposable; its AtomicReference holds
 * the upstream Disposable until a terminal signal arrives and the timer task after it.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleTimeout<T> extends SourceOperator<T, T> {
    public final long timeout;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    public SingleTimeout(MaybeSource<T> source, long timeout, TimeUnit unit, Scheduler scheduler) {
        super(source);
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(new TimeoutObserver<T>(observer, timeout, unit, scheduler));
    }

    public static final class TimeoutObserver<T> extends AtomicReference<Disposable>
            implements MaybeObserver<T>, Disposable, Runnable {


        private static final long serialVersionUID = 5566860102500855068L;
        public final MaybeObserver<? super T> downstream;
        public final long timeout;
        public final TimeUnit unit;
        public final Scheduler scheduler;

        public T value;
        public Throwable error;

        public TimeoutObserver(MaybeObserver<? super T> actual, long timeout, TimeUnit unit, Scheduler scheduler) {
            this.downstream = actual;
            this.timeout = timeout;
            this.unit = unit;
            this.scheduler = scheduler;
        }

        @Override
        public void onError(Throwable e) {
            // Stored before the timer is scheduled so that run reads it.
            this.error = e;
            startTimer();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce accepts only the first upstream Disposable, and downstream is given this
            // observer rather than the upstream, so disposing it cancels whichever task is
            // current.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T t) {
            this.value = t;
            startTimer();
        }

        @Override
        public void run() {
            // An error takes priority; with no error, a null value means the source completed
            // empty.
            Throwable e = error;
            if (e != null) {
                downstream.onError(e);
            } else {
                T v = value;
                if (v != null) {
                    downstream.onSuccess(v);
                } else {
                    downstream.onComplete();
                }
            }
        }

        public void startTimer() {
            // replace swaps in the timer without disposing the finished upstream; if this observer
            // was already disposed, the new timer task is disposed at once.
            DisposableHelper.replace(this, scheduler.scheduleDirect(this, timeout, unit));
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
        public void onComplete() {
            startTimer();
        }
    }
}
