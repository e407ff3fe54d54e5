package unnamed;

import io.reactivex.Observable;

/**
 * Observable that maps each source item through mapper to an inner ir4, passing maxConcurrency
 * and scheduler on to the subscribers.
 */
public final class FlatMapOperator<T, R> extends Observable<R> {

    public final ir4<T> source;

    public final ThrowingFunction<? super T, ? extends ir4<? extends R>> mapper;

    public final int maxConcurrency;

    public final ag1 scheduler;

    public FlatMapOperator(final ir4<T> source,
                           final ThrowingFunction<? super T, ? extends ir4<? extends R>> mapper,
                           final int maxConcurrency, final ag1 scheduler) {
        this.source = source;
        this.mapper = mapper;
        this.maxConcurrency = maxConcurrency;
        this.scheduler = scheduler;
    }

    @Override
    public void b6(final b36<? super R> subscriber) {
        // When tryScalar returns true it has handled the subscriber itself, and the source is not
        // subscribed.
        boolean scalarIsIncorrect = ScalarXMapHelper.tryScalar(source, subscriber, mapper);
        if (!scalarIsIncorrect) {
            source.b(FlatMapSubscribers.create(subscriber, mapper, maxConcurrency, scheduler));
        }
    }

}
