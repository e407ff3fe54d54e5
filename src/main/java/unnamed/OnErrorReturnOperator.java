package unnamed;

import io.reactivex.Flowable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscribers.SinglePostCompleteSubscriber;

import org.reactivestreams.Subscriber;

/**
 * Replaces an error of the source with the value returned by the mapper function.
 *
 * @param <T> the value type
 */
public final class OnErrorReturnOperator<T> extends AbstractFlowable<T, T> {
    /** The value returning function. */
    public final ThrowingFunction<? super Throwable, ? extends T> mapper;

    /**
     * Construct OnErrorReturnOperator instance wrapping given Flowable
     *
     * @param source The source Flowable that this operator should decorate
     * @param mapper The throwing function that should be executed when source
     *               fails
     */
    public OnErrorReturnOperator(Flowable<T> source,
                                 ThrowingFunction<? super Throwable, ? extends T> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(final Subscriber<? super T> t) {
        // Each subscription gets its own ReturnOnErrorSubscriber; only mapper is shared between
        // subscriptions.
        source.subscribe(new ReturnOnErrorSubscriber<>(t, mapper));
    }

    /**
     * A delegating subscriber that returns onError() value when upstream fails
     * @param <T> Scalar flow
     */
    public static final class ReturnOnErrorSubscriber<T> extends SinglePostCompleteSubscriber<T, T> {

        /** The value supplier. */
        public final ThrowingFunction<? super Throwable, ? extends T> errorMapper;

        /** Serialization UID */
        private static final long serialVersionUID = -3740826063558713822L;

        /**
         * Construct delegating subscriber
         *
         * @param actual The subscriber that receives the flow outcome when it becomes available
         * @param valueSupplier The value supplier to apply to the contained exception to create
         *                     the value
         */
        public ReturnOnErrorSubscriber(Subscriber<? super T> actual,
                                       ThrowingFunction<? super Throwable, ? extends T> valueSupplier) {
            super(actual);
            this.errorMapper = valueSupplier;
        }

        @Override
        public void onError(Throwable t) {
            T value;
            try {
                // The mapper must return a non-null value. A null result is handled the same way
                // as a throw from the mapper.
                value = ObjectHelper.requireNonNull(errorMapper.apply(t),
                        "The valueSupplier returned a null value");
            } catch (Throwable e) {
                // Fatal throwables are rethrown at once. Any other failure reaches downstream as a
                // CompositeException holding the source error first and the mapper error second.
                Exceptions.throwIfFatal(e);
                downstream.onError(new CompositeException(t, e));
                return;
            }
            // The mapped value replaces the error, and downstream never sees onError in this case.
            complete(value);
        }

        @Override
        public void onNext(T t) {
            // This counts the items already forwarded before any error arrives.
            produced++;
            downstream.onNext(t);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }
}
