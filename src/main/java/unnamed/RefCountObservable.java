/*
 * Flowable that shares one ConnectableFlowable among its subscribers, connecting it when the
 * subscriber count reaches a threshold and disconnecting when the count falls back to zero. A
 * RefCountState, guarded by synchronizing on this operator, holds the count, the connected flag,
 * the connection's Disposable and any pending disconnect timer. Each subscriber is wrapped in a
 * RefCountObserver that reports either a cancel through scheduleDisconnect or a termination
 * through terminate, once. With a nonzero timeout the disconnect is delayed on the scheduler, and
 * a subscriber arriving meanwhile cancels it.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.flowables.ConnectableFlowable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Connects to the upstream observable if
 * {@code subscriberThreshold} often onSubscribe have been received and
 * keeps the upstream connected until all onSubscribers had disposed.
 */
public final class RefCountObservable<T> extends Flowable<T> {

    public final ConnectableFlowable<T> source;

    public final int subscriberThreshold;

    public final long timeout;

    public final TimeUnit unit;

    public final Scheduler scheduler;

    public RefCountState state;

    /**
     * Constructs a RefCountObservable wrapping the source ConnectableFlowable.
     *
     * @param source
     *            the source to wrap
     */
    public RefCountObservable(ConnectableFlowable<T> source) {
        // Defaults: connect on the first subscriber and, with a zero timeout, disconnect at once
        // when the last subscriber cancels.
        this(source, 1, 0, TimeUnit.NANOSECONDS, Schedulers.trampoline());
    }

    public RefCountObservable(ConnectableFlowable<T> source, int subscriberThreshold,
                       long timeout, TimeUnit unit, Scheduler scheduler) {
        this.source = source;
        this.subscriberThreshold = subscriberThreshold;
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(final Subscriber<? super T> observer) {
        RefCountState st;
        boolean connect = false;
        synchronized (this) {
            st = state;
            // A null state means no connection is live, at start or after a disconnect or
            // termination, so a fresh state begins with a count of zero.
            if (st == null) {
                st = new RefCountState(this);
                state = st;
            }

            long c = st.subscriberCount;
            // A zero count with a timer means a delayed disconnect is pending; the new subscriber
            // disposes it and keeps the existing connection.
            if (c == 0 && st.timer != null) {
                st.timer.dispose();
            }
            st.subscriberCount = c + 1;

            // Connects only when the count hits the threshold exactly: with threshold 2 the first
            // subscriber raises the count to 1 and waits, the second makes it 2 and connects, and
            // a third finds connected already true.
            if (!st.connected && c + 1 == subscriberThreshold) {
                connect = true;
                st.connected = true;
            }
        }

        // The subscriber is attached before connect, so the one that crosses the threshold does
        // not miss the first items.
        source.subscribe(new RefCountObserver<T>(observer, this, st));

        if (connect) {
            source.connect(st);
        }
    }

    public void scheduleDisconnect(RefCountState rs) {
        SequentialDisposable sq = null;
        synchronized (this) {
            if (this.state == null) {
                return;
            }
            // Each cancel lowers the count by one; only the last subscriber of a connected state
            // goes on to disconnect.
            long subscriberCount = rs.subscriberCount - 1;
            rs.subscriberCount = subscriberCount;
            if (subscriberCount != 0 || !rs.connected) {
                return;
            }

            if (timeout == 0) {
                disconnectIfIdle(rs);
                return;
            }

            // The timer is stored under the lock but scheduled after it; the SequentialDisposable
            // lets a subscriber arriving in between dispose it before the real task is set.
            sq = new SequentialDisposable();
            rs.timer = sq;
        }

        sq.replace(scheduler.scheduleDirect(rs, timeout, unit));
    }
    /**
     * Atomically check if the disconnect request was requested.
     * @param rs the state to check
     */
    public void disconnectIfIdle(RefCountState rs) {
        synchronized (this) {
            // The identity check ignores a state that was already replaced or terminated, and the
            // count check ignores a timer that fires after a subscriber rejoined.
            if (rs.subscriberCount == 0 && rs == state) {
                state = null;
                // Disposing the state disposes the connection Disposable stored by accept; a
                // source that is itself Disposable is disposed too.
                DisposableHelper.dispose(rs);
                if (source instanceof Disposable) {
                    ((Disposable)source).dispose();
                }
            }
        }
    }

    public void terminate(RefCountState rs) {
        synchronized (this) {
            // Runs on complete or error: it clears the state so the next subscriber starts a new
            // connection, and disposes any pending timer.
            if (state != null && state == rs) {
                state = null;
                Disposable d = rs.timer;
                if (d != null) {
                    d.dispose();
                }
                if (source instanceof Disposable) {
                    ((Disposable)source).dispose();
                }
            }
        }
    }

    public static final class RefCountState extends AtomicReference<Disposable> implements Runnable, ThrowingConsumer<Disposable> {

        private static final long serialVersionUID = -4552101107598366241L;

        public final RefCountObservable<?> parent;

        public long subscriberCount;

        public boolean connected;

        public Disposable timer;

        public RefCountState(RefCountObservable<?> parent) {
            this.parent = parent;
        }

        @Override
        public void accept(Disposable t) throws Exception {
            // Receives the connection's Disposable from source.connect; DisposableHelper.set
            // stores it and disposes any one stored before.
            DisposableHelper.set(this, t);
        }

        @Override
        public void run() {
            parent.disconnectIfIdle(this);
        }

    }

    public static final class RefCountObserver<T> extends AtomicBoolean implements FlowableSubscriber<T>, Subscription {

        private static final long serialVersionUID = -7419642935409022375L;

        public final Subscriber<? super T> downstream;

        public final RefCountObservable<T> parent;

        public final RefCountState state;

        public Subscription upstream;

        public RefCountObserver(Subscriber<? super T> downstream, RefCountObservable<T> parent, RefCountState state) {
            this.downstream = downstream;
            this.parent = parent;
            this.state = state;
        }

        @Override
        public void cancel() {
            upstream.cancel();
            // The AtomicBoolean flag lets only one of cancel, complete and error act per
            // subscriber, so the shared count drops at most once.
            if (compareAndSet(false, true)) {
                parent.scheduleDisconnect(state);
            }
        }

        @Override
        public void onComplete() {
            if (compareAndSet(false, true)) {
                parent.terminate(state);
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (compareAndSet(false, true)) {
                parent.terminate(state);
                downstream.onError(e);
            }
            else {
                // An error arriving after this subscriber has already finished goes to the global
                // RxJavaPlugins handler instead of downstream.
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            downstream.onNext(value);
        }

        @Override
        public void request(long n) {
            upstream.request(n);
        }
    }

}
