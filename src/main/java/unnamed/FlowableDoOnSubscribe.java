/*
 * Wraps a Flowable so that side effects run when a subscriber subscribes, requests, or cancels,
 * while items and terminal events pass through. Each subscription wraps the downstream subscriber
 * in a DoOnSubscribeSubscriber, which runs the subscribe hook before handing itself to downstream
 * as its Subscription. Its upstream field starts null, holds the real subscription, and is set to
 * the CANCELLED sentinel on cancel or hook failure. That sentinel then decides whether terminal
 * events still reach downstream.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.LongConsumer;
import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class FlowableDoOnSubscribe<T> extends AbstractFlowable<T, T> {

    public final ThrowingConsumer<? super Subscription> onSubscribe;
    public final LongConsumer onRequest;
    public final Action onCancel;

    public FlowableDoOnSubscribe(Flowable<T> source, ThrowingConsumer<? super Subscription> onSubscribe, LongConsumer onRequest, Action onCancel) {
        super(source);
        this.onSubscribe = onSubscribe;
        this.onRequest = onRequest;
        this.onCancel = onCancel;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        // Each subscriber gets a fresh wrapper, so upstream state is never shared between
        // subscriptions.
        source.subscribe(new DoOnSubscribeSubscriber<>(s, onSubscribe, onRequest, onCancel));
    }

    public static final class DoOnSubscribeSubscriber<T> implements FlowableSubscriber<T>, Subscription {
        public final Subscriber<? super T> downstream;

        public final ThrowingConsumer<? super Subscription> onSubscribeConsumer;

        public final LongConsumer onRequestConsumer;

        public final Action onCancelAction;

        /**
         * Null until onSubscribe, then the real subscription, or the CANCELLED sentinel once
         * cancelled or failed.
         */
        public Subscription upstream;

        public DoOnSubscribeSubscriber(Subscriber<? super T> downstream,
                                ThrowingConsumer<? super Subscription> onSubscribe,
                                LongConsumer onRequest,
                                Action onCancel) {
            this.downstream = downstream;
            this.onSubscribeConsumer = onSubscribe;
            this.onRequestConsumer = onRequest;
            this.onCancelAction = onCancel;
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // after cancellation the error goes to the global handler
            if (upstream != SubscriptionHelper.CANCELLED) {
                downstream.onError(t);
            } else {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void onComplete() {
            // A completion arriving after cancellation is dropped without any signal.
            if (upstream != SubscriptionHelper.CANCELLED) {
                downstream.onComplete();
            }
        }

        @Override
        public void onSubscribe(Subscription s) {
            try {
                // The hook runs before downstream gets onSubscribe, so it sees the raw upstream
                // subscription first.
                onSubscribeConsumer.accept(s);
            } catch (Throwable ex) {
                // Fatal errors are rethrown. Otherwise upstream is cancelled and marked CANCELLED,
                // and downstream gets an empty subscription followed by onError, so it still
                // receives a proper onSubscribe first.
                Exceptions.throwIfFatal(ex);
                s.cancel();
                this.upstream = SubscriptionHelper.CANCELLED;
                EmptySubscription.error(ex, downstream);
                return;
            }
            // Rejects a second subscription when upstream is already set. RxJava's validate
            // cancels the new one and reports the protocol error.
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void request(long n) {
            try {
                onRequestConsumer.accept(n);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // A failing request hook is only reported globally. The request is still forwarded
                // upstream.
                RxJavaPlugins.onError(ex);
            }
            upstream.request(n);
        }

        @Override
        public void cancel() {
            Subscription s = upstream;
            // The sentinel check means that, once a cancel call has finished, later calls neither
            // run the action again nor cancel upstream again.
            if (s != SubscriptionHelper.CANCELLED) {
                // Marked before the action runs, so an error arriving meanwhile goes to the global
                // handler instead of downstream.
                upstream = SubscriptionHelper.CANCELLED;
                try {
                    onCancelAction.run();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    RxJavaPlugins.onError(ex);
                }
                s.cancel();
            }
        }
    }
}
