/*
 * Maybe operator that, despite its filter name, removes nothing: every success value reaches the
 * downstream and is then passed to a ThrowingConsumer as a side effect. Completion and errors go
 * straight through without touching the consumer. One FilterObserver sits between the source and
 * the downstream for each subscription and forwards disposal to the upstream.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.annotations.Experimental;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Passes the success value downstream first and then hands it to the consumer;
 * errors thrown by the consumer go to the global error handler.
 *
 * @param <T> the value type of the source and the output
 */
@Experimental
public final class SingleFilter<T> extends SourceOperator<T, T> {

	public final ThrowingConsumer<? super T> predicate;

	public SingleFilter(MaybeSource<T> source,
			ThrowingConsumer<? super T> predicate) {
		super(source);
		this.predicate = predicate;
	}

	@Override
	public void subscribeActual(MaybeObserver<? super T> observer) {
		source.subscribe(new FilterObserver<>(observer, predicate));
	}

	public static final class FilterObserver<T>
	implements MaybeObserver<T>, Disposable
	{
		public final MaybeObserver<? super T> downstream;

		public final ThrowingConsumer<? super T> predicate;

		public Disposable upstream;

		public FilterObserver(MaybeObserver<? super T> actual,
				ThrowingConsumer<? super T> predicate) {
			this.downstream = actual;
			this.predicate = predicate;
		}

		@Override
		public void onSubscribe(Disposable d) {
			// A second onSubscribe while upstream is already set is rejected, so the downstream
			// sees only the first subscription.
			if (DisposableHelper.validate(upstream, d)) {
				upstream = d;
				downstream.onSubscribe(this);
			}
		}

		@Override
		public void onSuccess(T value) {
			downstream.onSuccess(value);
			try {
				predicate.accept(value);
			} catch (Throwable ex) {
				// Fatal errors are rethrown. Others cannot go to the downstream, which has already
				// received its terminal signal.
				Exceptions.throwIfFatal(ex);
				RxJavaPlugins.onError(ex);
			}
		}

		@Override
		public void dispose() {
			upstream.dispose();
		}

		@Override
		public boolean isDisposed() {
			return upstream.isDisposed();
		}


        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
