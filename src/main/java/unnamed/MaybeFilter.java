/*
 * Turns a Maybe into one that emits its success value only if a predicate accepts it, and
 * completes empty otherwise. Errors and completion from the source pass straight through. Each
 * subscription wraps the downstream observer in a FilterObserver. That observer subscribes to the
 * source and hands itself downstream as the Disposable, so disposing downstream reaches the
 * source.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.disposables.DisposableHelper;

public final class MaybeFilter<T> extends SourceOperator<T, T> {
    public final Predicate<? super T> predicate;

    public MaybeFilter(MaybeSource<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        this.source.subscribe(new FilterObserver<>(observer, this.predicate));
    }

    public static final class FilterObserver<T> implements MaybeObserver<T>, Disposable {
        public Disposable upstream;
        public final MaybeObserver<? super T> downstream;
        public final Predicate<? super T> predicate;

        public FilterObserver(MaybeObserver<? super T> actual, Predicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void dispose() {
            // The upstream is swapped for the DISPOSED marker before the old one is disposed, so
            // isDisposed reports true from then on.
            Disposable d = this.upstream;
            this.upstream = DisposableHelper.DISPOSED;
            d.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate accepts only the first subscription. A second upstream is disposed and
            // never replaces the first, and downstream gets exactly one onSubscribe.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            boolean passed;
            try {
                passed = this.predicate.test(value);
            } catch (Throwable ex) {
                // Fatal JVM errors are rethrown at once. Any other exception the predicate throws
                // becomes an onError downstream instead of a success.
                Exceptions.throwIfFatal(ex);
                this.downstream.onError(ex);
                return;
            }
            if (passed) {
                this.downstream.onSuccess(value);
            } else {
                // A rejected value ends the Maybe empty: onComplete, with no value.
                this.downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }
    }
}
