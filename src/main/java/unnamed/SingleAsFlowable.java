/*
 * Each subscriber gets its own SingleToPublisherSubscriber, which subscribes to the source. A
 * DeferredScalarSubscription holds the value until the subscriber has requested one, then emits it
 * and completes. Errors pass straight through, and cancelling also disposes the upstream.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.subscriptions.DeferredScalarSubscription;

import org.reactivestreams.Subscriber;

/**
 * Adapts a single-value source to the Subscriber-based stream type.
 */
public final class SingleAsFlowable<T> extends Flowable<T> {
    public final SingleSource<? extends T> source;

    public SingleAsFlowable(SingleSource<? extends T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(new SingleToPublisherSubscriber<T>(s));
    }

    public static final class SingleToPublisherSubscriber<T>
            extends DeferredScalarSubscription<T>
            implements SingleObserver<T> {

        private static final long serialVersionUID = 187782011903685568L;

        public Disposable disposable;

        public SingleToPublisherSubscriber(Subscriber<? super T> downstream) {
            super(downstream);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate refuses a second upstream, so downstream receives onSubscribe at most once.
            if (DisposableHelper.validate(this.disposable, d)) {
                this.disposable = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSuccess(T value) {
            // complete emits the value right away if demand was already requested; otherwise it
            // keeps the value until request is called.
            complete(value);
        }

        @Override
        public void cancel() {
            super.cancel();
            // disposable is set before downstream receives this subscription in onSubscribe, so it
            // is in place before cancel can be called.
            disposable.dispose();
        }
    }
}
