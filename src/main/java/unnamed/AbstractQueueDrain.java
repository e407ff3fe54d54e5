package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.fuseable.SimplePlainQueue;
import io.reactivex.internal.util.ObservableQueueDrain;
import io.reactivex.internal.util.QueueDrainHelper;

/**
 * Serializes delivery to downstream through the inherited wip counter. The caller that moves it up
 * from 0 drains; every other caller only enqueues.
 */
public abstract class AbstractQueueDrain<T, U, V> extends QueueDrainWip implements Observer<T>, ObservableQueueDrain<U, V> {
    public final Observer<? super V> downstream;
    public final SimplePlainQueue<U> queue;

    /** Indicates the source has terminated. */
    public volatile boolean doneFlag;

    /** Contains the terminal error if not null. */
    public Throwable error;

    /** Indicates the emission has been cancelled. */
    public volatile boolean cancelledFlag;

    public AbstractQueueDrain(Observer<? super V> actual, SimplePlainQueue<U> queue) {
        this.downstream = actual;
        this.queue = queue;
    }

    @Override
    public final boolean cancelled() {
        return cancelledFlag;
    }

    @Override
    public final boolean done() {
        return doneFlag;
    }

    @Override
    public final Throwable error() {
        return error;
    }
    /**
     * Makes sure the fast-path emits in order.
     * @param value the value to emit or queue up
     * @param delayError passed on to the drain loop
     * @param disposable passed on to the drain loop
     */
    public final void emit(U value, boolean delayError, Disposable disposable) {
        final Observer<? super V> observer = downstream;
        final SimplePlainQueue<U> q = queue;

        // Fast path: with no concurrent emitter, the value is delivered without touching the
        // queue.
        if (tryAcquire()) {
            accept(observer, value);
            // A nonzero result means other callers queued values meanwhile, so this thread falls
            // through and drains them.
            if (leave(-1) == 0) {
                return;
            }
        } else {
            q.offer(value);
            // Only the caller that raises wip from 0 drains; the others leave their value for that
            // thread.
            if (!enter()) {
                return;
            }
        }

        QueueDrainHelper.drainLoop(q, observer, delayError, disposable, this);
    }

    /**
     * Does nothing by default; subclasses override it to deliver each value downstream.
     */
    @Override
    public void accept(Observer<? super V> observer, U value) {}

    /**
     * Makes sure the fast-path emits in order; emits directly only while the queue is empty.
     * @param value the value to emit or queue up
     * @param delayError passed on to the drain loop
     * @param disposable passed on to the drain loop
     */
    public final void emitGuarded(U value, boolean delayError, Disposable disposable) {
        final Observer<? super V> observer = downstream;
        final SimplePlainQueue<U> q = queue;

        if (tryAcquire()) {
            // If earlier values are still queued, delivering directly would overtake them. The
            // value is queued instead, and this thread drains while it still holds wip.
            boolean empty = q.isEmpty();
            if (empty) {
                accept(observer, value);
                if (leave(-1) == 0) {
                    return;
                }
            } else {
                q.offer(value);
            }
        } else {
            q.offer(value);
            if (!enter()) {
                return;
            }
        }

        QueueDrainHelper.drainLoop(q, observer, delayError, disposable, this);
    }

    /**
     * Tries to acquire this QueueDrain in fast-path mode.
     * @return true if the caller succeeded in entering the drain mode.
     * @see #leave(int)
     */
    public final boolean tryAcquire() {
        // The plain read first skips the CAS when another thread already holds wip.
        return wip.get() == 0 && wip.compareAndSet(0, 1);
    }

    /**
     * Begin the draining loop by atomically putting a nonzero value into the internal wip counter.
     * @return true if the caller should proceed with draining, false otherwise
     */
    @Override
    public final boolean enter() {
        return wip.getAndIncrement() == 0;
    }


    @Override
    public final int leave(int m) {
        return wip.addAndGet(m);
    }
}
