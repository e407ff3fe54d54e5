package unnamed;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Drops every item and passes only completion or error downstream.
 */
public final class ObservableToFlowable<T> extends BaseActionHandler implements FlowableConvertible<T> {

    public final Observable<T> source;

    public ObservableToFlowable(Observable<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(ActionContext s) {
        source.subscribe(new SubscriberWrapper<T>(s));
    }

    @Override
    public Observable<T> toFlowable() {
        return RxJavaPlugins.onAssembly(new IgnoreElementsSource<T>(source));
    }

    public static final class SubscriberWrapper<T> implements ReactiveObserver<T>, Disposable {

        public final ActionContext downstream;

        public Subscription upstream;

        public SubscriberWrapper(ActionContext downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // A second onSubscribe is rejected, so upstream is set only once.
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;

                downstream.onSubscribe(this);

                // Everything is requested, because items are thrown away and backpressure would
                // only stall upstream.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            // ignored
        }

        @Override
        public void onError(Throwable t) {
            // Marking the upstream cancelled before forwarding makes isDisposed() true after
            // termination.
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
            // dispose() before onSubscribe throws a NullPointerException, because upstream is
            // still null.
            upstream.cancel();
            upstream = SubscriptionHelper.CANCELLED;
        }
    }
}
