/*
 * Moves subscription to the source onto a scheduler. subscribeActual hands downstream a
 * SubscribeOnObserver and schedules it as a Runnable whose run subscribes it to the source.
 * Results are passed through on whatever thread the source signals. The observer holds the
 * source's disposable as its AtomicReference value and the scheduled work in task, and dispose
 * cancels both.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleSubscribeOn<T> extends Single<T> {

    public final SingleSource<? extends T> source;

    public final Scheduler scheduler;

    public SingleSubscribeOn(SingleSource<? extends T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(final SingleObserver<? super T> observer) {
        final SubscribeOnObserver<T> parent = new SubscribeOnObserver<>(observer, source);
        // Downstream gets its Disposable before scheduling, so it can dispose before the source is
        // ever subscribed.
        observer.onSubscribe(parent);

        Disposable d = scheduler.scheduleDirect(parent);
        // replace disposes d at once if dispose has already run on task, which cancels the
        // scheduled subscription.
        parent.task.replace(d);
    }

    public static final class SubscribeOnObserver<T>
            extends AtomicReference<Disposable>
            implements SingleObserver<T>, Disposable, Runnable {

        private static final long serialVersionUID = 7000911171163930287L;
        public final SingleObserver<? super T>   downstream;

        public final SingleSource<? extends T> source;

        public final SequentialDisposable task;

        public SubscribeOnObserver(SingleObserver<? super T> actual, SingleSource<? extends T> source) {
            this.downstream = actual;
            this.source = source;
            this.task = new SequentialDisposable();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
            task.dispose();
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce stores the source's disposable; if dispose already ran, the incoming one is
            // disposed immediately.
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void run() {
            source.subscribe(this);
        }
    }
}
