/*
 * Observable operator that relays the source's items and errors. When the source completes, it
 * subscribes to a CompletableSource and completes downstream only when that finishes.
 * FallbackObserver plays both roles: it observes the source first, then the completable, and the
 * completed flag tells which stage a terminal event belongs to. Downstream sees one onSubscribe,
 * and the single Disposable it holds cancels whichever stage is current.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ObservableOnCompleteSwitch<T> extends AbstractObservable<T, T> {
    public final CompletableSource fallback;

    public ObservableOnCompleteSwitch(Observable<T> source, CompletableSource fallback) {
        super(source);
        this.fallback = fallback;
    }

    @Override
    public void subscribeActual(Observer<? super T> s) {
        this.source.subscribe(new FallbackObserver<>(s, this.fallback));
    }

    public static final class FallbackObserver<T> extends AtomicReference<Disposable> implements Observer<T>, CompletableObserver, Disposable {
        private static final long serialVersionUID = -1953724749712440952L;
        public final Observer<? super T> downstream;
        public CompletableSource fallback;
        public boolean completed;

        public FallbackObserver(Observer<? super T> downstream, CompletableSource fallback) {
            this.downstream = downstream;
            this.fallback = fallback;
        }

        /**
         * The first completion comes from the source. It drops the source's disposable, clears the
         * field so the completable is no longer held, and subscribes to the completable. The
         * second completion comes from the completable and finishes downstream.
         */
        @Override
        public void onComplete() {
            if (this.completed) {
                this.downstream.onComplete();
            } else {
                this.completed = true;
                DisposableHelper.replace(this, null);
                CompletableSource f = this.fallback;
                this.fallback = null;
                f.subscribe(this);
            }
        }

        @Override
        public void onError(Throwable t) {
            this.downstream.onError(t);
        }

        @Override
        public void onNext(T t) {
            this.downstream.onNext(t);
        }

        /**
         * setOnce accepts the source's disposable. Once replace has cleared it, the completable's
         * disposable is accepted too, but downstream is not told again because completed is
         * already set.
         */
        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.setOnce(this, d) && !this.completed) {
                this.downstream.onSubscribe(this);
            }

        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed((Disposable)this.get());
        }
    }
}
