/*
 * Adapts a Reactive Streams publisher into a Maybe of its last item: the one subscriber requests
 * everything, keeps only the newest item, and on completion signals success with it, or plain
 * completion if none arrived. An error is passed on and the held item dropped. The subscriber is
 * also the Disposable given downstream, so disposing cancels the upstream subscription.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

public final class SourceSingle<T> extends Maybe<T> {

    public final Publisher<T> source;

    public SourceSingle(Publisher<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> singleObserver) {
        source.subscribe(new LastItemObserver<T>(singleObserver));
    }

    public static final class LastItemObserver<T> implements FlowableSubscriber<T>, Disposable {
        public final MaybeObserver<? super T> downstream;

        public Subscription upstream;

        public T item;

        public LastItemObserver(MaybeObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
                // Unbounded demand, because the last item is only known at completion; for 1, 2, 3
                // the item ends as 3.
                upstream.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            item = t;
        }

        @Override
        public void onError(Throwable t) {
            upstream = SubscriptionHelper.CANCELLED;
            item = null;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            upstream = SubscriptionHelper.CANCELLED;
            T v = item;
            // Null means onNext never ran, since RxJava 2 flows carry no null items; that case
            // completes empty.
            if (v != null) {
                item = null;
                downstream.onSuccess(v);
            } else {
                downstream.onComplete();
            }
        }

        @Override
        public boolean isDisposed() {
            // True after dispose or a terminal signal, each of which sets upstream to CANCELLED.
            return upstream == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void dispose() {
            upstream.cancel();
            upstream = SubscriptionHelper.CANCELLED;
        }
    }
}
