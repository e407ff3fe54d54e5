/*
 * Subscribes the source anew for each downstream subscriber, wrapping that subscriber in an
 * ObserverAdapter; items keep their type.
 */
package unnamed;

import io.reactivex.Flowable;

import org.reactivestreams.Subscriber;

public final class PublisherWrapper<T> extends AbstractFlowable<T, T> {
    public PublisherWrapper(Flowable<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(new ObserverAdapter<>(s));
    }
}
