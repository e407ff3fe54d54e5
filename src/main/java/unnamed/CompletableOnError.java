/*
 * Wraps a Completable so that one consumer sees how the source ended before that end reaches the
 * subscriber. subscribeActual inserts an OnErrorObserver, which passes the upstream Disposable
 * straight through, so disposal goes directly to the source.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;

public final class CompletableOnError extends Completable {
    public final CompletableSource upstream;

    public final ThrowingConsumer<? super Throwable> onErrorAction;

    public CompletableOnError(CompletableSource upstream, ThrowingConsumer<? super Throwable> onErrorAction) {
        this.upstream = upstream;
        this.onErrorAction = onErrorAction;
    }

    @Override
    public void subscribeActual(CompletableObserver s) {
        upstream.subscribe(new OnErrorObserver(s));
    }

    public final class OnErrorObserver implements CompletableObserver {
        public final CompletableObserver downstream;

        public OnErrorObserver(CompletableObserver observer) {
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        /**
         * If the consumer throws, the subscriber receives a CompositeException with the original
         * error first and the consumer's failure second.
         */
        @Override
        public void onError(Throwable e) {
            Throwable ex = e;
            try {
                onErrorAction.accept(e);
            } catch (Throwable ex2) {
                Exceptions.throwIfFatal(ex2);
                ex = new CompositeException(e, ex2);
            }
            downstream.onError(ex);
        }

        /**
         * The consumer also runs on completion with null as its argument, so it must accept null;
         * if it throws, completion becomes an error carrying only that exception.
         */
        @Override
        public void onComplete() {
            try {
                onErrorAction.accept(null);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }

            downstream.onComplete();
        }
    }
}
