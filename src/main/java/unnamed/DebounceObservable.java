/*
 * Emits an upstream value only after no newer value has arrived within the timeout, timing each
 * wait on a worker from the given scheduler. DebounceObservable wraps the source. DebounceObserver
 * numbers items in index and replaces the pending DebounceEmitter on each onNext. The emitter
 * fires on the worker and calls back emit, which forwards the value only if its index is still the
 * latest. onComplete flushes the pending value before completing, while onError drops it.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.observers.SerializedObserver;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class DebounceObservable<T> extends AbstractObservable<T, T> {
    public final long timeout;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    public DebounceObservable(ObservableSource<T> source, long timeout, TimeUnit unit, Scheduler scheduler) {
        super(source);
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        // The downstream is wrapped in SerializedObserver because emit runs on the worker thread
        // while onError and onComplete run on the upstream thread, and their calls must not
        // overlap.
        source.subscribe(new DebounceObserver<T>(
                new SerializedObserver<T>(t),
                timeout, unit, scheduler.createWorker()));
    }

    public static final class DebounceObserver<T> implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;
        public final long timeout;
        public final TimeUnit unit;
        public final Scheduler.Worker worker;

        public Disposable upstream;

        public Disposable timer;

        /**
         * Volatile because onNext writes it on the upstream thread and emit reads it on the worker
         * thread.
         */
        public volatile long index;

        public boolean done;

        public DebounceObserver(Observer<? super T> actual, long timeout, TimeUnit unit, Scheduler.Worker worker) {
            this.downstream = actual;
            this.timeout = timeout;
            this.unit = unit;
            this.worker = worker;
        }

        @Override
        public void onSubscribe(Disposable s) {
            if (DisposableHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // Example: with a 100 ms timeout, A arrives at 0 ms and gets index 1, and B arrives at
            // 50 ms, gets index 2 and disposes A's timer. At 150 ms B's index still matches, so
            // only B is emitted.
            long idx = index + 1;
            index = idx;

            Disposable d = timer;
            if (d != null) {
                d.dispose();
            }

            DebounceEmitter<T> emitter = new DebounceEmitter<T>(t, idx, this);
            timer = emitter;
            // If the task already ran and disposed the emitter, setResource disposes the returned
            // handle instead of storing it.
            emitter.setResource(worker.schedule(emitter, timeout, unit));
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            Disposable d = timer;
            if (d != null) {
                d.dispose();
            }

            done = true;
            downstream.onError(t);
            worker.dispose();
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            // Disposing the timer cancels the scheduled run. The pending emitter is then run here,
            // so the last value still reaches downstream before onComplete. Its fired flag stops a
            // second emission if the worker had already run it.
            Disposable d = timer;
            if (d != null) {
                d.dispose();
            }

            @SuppressWarnings("unchecked")
            DebounceEmitter<T> de = (DebounceEmitter<T>)d;
            if (de != null) {
                de.run();
            }

            downstream.onComplete();
            worker.dispose();
        }

        public void emit(long idx, T t, DebounceEmitter<T> emitter) {
            // Only the emitter created by the latest onNext passes. A task that started before a
            // newer item was counted is dropped here.
            if (idx == index) {
                downstream.onNext(t);
                emitter.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            // Disposal is tracked by the worker, which dispose, onError and onComplete all shut
            // down.
            return worker.isDisposed();
        }

        @Override
        public void dispose() {
            upstream.dispose();
            worker.dispose();
        }
    }

    public static final class DebounceEmitter<T> extends AtomicReference<Disposable>
            implements Runnable, Disposable {

        private static final long serialVersionUID = 6812032969491025141L;
        public final T value;
        public final long index;
        public final DebounceObserver<T> parent;
        public final AtomicBoolean fired;

        public DebounceEmitter(T value, long index, DebounceObserver<T> parent) {
            this.fired = new AtomicBoolean();
            this.value = value;
            this.index = index;
            this.parent = parent;
        }

        @Override
        public void run() {
            // The flag lets both the worker task and onComplete call run while at most one of them
            // emits.
            if (fired.compareAndSet(false, true)) {
                parent.emit(index, value, this);
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return get() == DisposableHelper.DISPOSED;
        }

        public void setResource(Disposable d) {
            DisposableHelper.replace(this, d);
        }
    }
}
