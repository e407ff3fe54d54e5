/*
 * Turns a Flowable into a Completable that drops every item and passes on only how the source
 * ends. Subscribing wraps the downstream observer in SubscriberWrapper, which asks for unbounded
 * demand, ignores onNext and forwards onError or onComplete. fuseToFlowable instead hands the same
 * source to FlowableIgnoreElements, so fused chains stay on the Flowable side.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.fuseable.FuseToFlowable;
import io.reactivex.internal.operators.flowable.FlowableIgnoreElements;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscription;

public final class ObservableToFlowable<T> extends Completable implements FuseToFlowable<T> {

    public final Flowable<T> source;

    public ObservableToFlowable(Flowable<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(CompletableObserver s) {
        source.subscribe(new SubscriberWrapper<T>(s));
    }

    @Override
    public Flowable<T> fuseToFlowable() {
        return RxJavaPlugins.onAssembly(new FlowableIgnoreElements<T>(source));
    }

    public static final class SubscriberWrapper<T> implements FlowableSubscriber<T>, Disposable {

        public final CompletableObserver downstream;

        public Subscription upstream;

        public SubscriberWrapper(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // validate rejects a second subscription by cancelling the new one, so upstream is
            // assigned at most once.
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;

                // The observer gets this wrapper as its Disposable before any demand is signalled,
                // so it can dispose before the source starts emitting.
                downstream.onSubscribe(this);

                // Items are discarded, so requesting Long.MAX_VALUE keeps a backpressured source
                // from waiting on demand.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            // ignored
        }

        @Override
        public void onError(Throwable t) {
            // After termination the wrapper reports itself as disposed.
            upstream = SubscriptionHelper.CANCELLED;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            upstream = SubscriptionHelper.CANCELLED;
            downstream.onComplete();
        }

        @Override
        public boolean isDisposed() {
            return upstream == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void dispose() {
            // Cancels the source, then stores the CANCELLED marker that isDisposed compares
            // against.
            upstream.cancel();
            upstream = SubscriptionHelper.CANCELLED;
        }
    }
}
