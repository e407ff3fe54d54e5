/*
 * Flowable that maps each upstream item to an inner Publisher and emits the inner results in
 * source order through RxJava's concat-map subscriber. When the source is a scalar, it takes a
 * shortcut instead. The four fields are fixed at construction and only read in subscribeActual.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableConcatMap;
import io.reactivex.internal.operators.flowable.FlowableScalarXMap;
import io.reactivex.internal.util.ErrorMode;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * Observable that maps each source item through mapper to an inner Publisher, passing maxConcurrency
 * and scheduler on to the subscribers.
 */
public final class FlatMapOperator<T, R> extends Flowable<R> {

    public final Publisher<T> source;

    public final ThrowingFunction<? super T, ? extends Publisher<? extends R>> mapper;

    public final int maxConcurrency;

    public final ErrorMode scheduler;

    public FlatMapOperator(final Publisher<T> source,
                           final ThrowingFunction<? super T, ? extends Publisher<? extends R>> mapper,
                           final int maxConcurrency, final ErrorMode scheduler) {
        this.source = source;
        this.mapper = mapper;
        this.maxConcurrency = maxConcurrency;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(final Subscriber<? super R> subscriber) {
        // tryScalarXMapSubscribe returns true when the source is a Callable and it has already
        // dealt with the subscriber directly, by subscribing it to the mapped result or by
        // signalling empty or error; false means the general path below is needed.
        boolean scalarIsIncorrect = FlowableScalarXMap.tryScalarXMapSubscribe(source, subscriber, mapper);
        if (!scalarIsIncorrect) {
            // maxConcurrency is passed as the concat-map prefetch amount. The ErrorMode held in
            // scheduler decides whether an error is delivered immediately, at an inner boundary or
            // at the end.
            source.subscribe(FlowableConcatMap.subscribe(subscriber, mapper, maxConcurrency, scheduler));
        }
    }

}
