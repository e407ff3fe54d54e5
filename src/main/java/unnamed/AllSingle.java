/*
 * Emits, as a Single, whether every item of an ObservableSource passes a predicate.
 * subscribeActual wraps the downstream SingleObserver in an AllObserver. That observer tests each
 * item, disposes the upstream and emits false at the first item that fails, and emits true only
 * when the source completes with no failure. The done flag is shared by onNext, onError and
 * onComplete, so exactly one result or error reaches the downstream. fuseToObservable gives the
 * same check as an Observable through ObservableAll.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.fuseable.FuseToObservable;
import io.reactivex.internal.operators.observable.ObservableAll;
import io.reactivex.plugins.RxJavaPlugins;

public final class AllSingle<T> extends Single<Boolean> implements FuseToObservable<Boolean> {

    // ======  变量  ======
    public final ObservableSource<T> source;
    public final Predicate<? super T> predicate;

    // ======  构造方法  ======

    public AllSingle(ObservableSource<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    // ======  方法  ======

    @Override
    public void subscribeActual(SingleObserver<? super Boolean> s) {
        // Each subscription gets its own AllObserver, so done and upstream are never shared
        // between subscribers.
        source.subscribe(new AllObserver<T>(s, predicate));
    }

    @Override
    public Observable<Boolean> fuseToObservable() {
        // onAssembly lets any RxJavaPlugins assembly hook wrap or replace the returned Observable.
        return RxJavaPlugins.onAssembly(new ObservableAll<T>(source, predicate));
    }

    // =================内部类====================

    public static final class AllObserver<T> implements Observer<T>, Disposable {

        // ======  变量  ======
        public final SingleObserver<? super Boolean> downstream;
        public final Predicate<? super T> predicate;
        public Disposable upstream;
        public boolean done;

        // ======  构造方法  ======

        public AllObserver(SingleObserver<? super Boolean> actual, Predicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        // ======  方法  ======

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate refuses a second Disposable when one is already set, disposing the new one
            // and reporting to RxJavaPlugins, so upstream is assigned at most once.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                // The downstream receives this observer as its Disposable, so disposing the Single
                // disposes the upstream.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            if (done) {
                return;
            }

            boolean b;
            try {
                b = predicate.test(value);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // A non-fatal predicate error disposes the upstream and goes through onError,
                // which sets done so no later signal is forwarded.
                upstream.dispose();
                onError(e);
                return;
            }

            // Example with predicate "is even" and items 2, 4, 5: 2 and 4 pass, 5 fails, so the
            // upstream is disposed and false is emitted; a later onComplete is ignored because
            // done is set.
            if (!b) {
                done = true;
                upstream.dispose();
                downstream.onSuccess(false);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            // An empty source reaches here with no items and yields true.
            downstream.onSuccess(true);
        }
    }
}
