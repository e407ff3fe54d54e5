/*
 * Base for subscriptions that are also an AtomicLong and take part in queue fusion. Both offer
 * overloads are final and always throw, so subclasses supply the other queue methods and values
 * can never be pushed in.
 */
package unnamed;

import io.reactivex.internal.fuseable.QueueSubscription;

import java.util.concurrent.atomic.AtomicLong;

public abstract class AtomicLongQueue<T> extends AtomicLong implements QueueSubscription<T> {
    private static final long serialVersionUID = -6671519529404341862L;

    /**
     * Always throws UnsupportedOperationException.
     */
    @Override
    public final boolean offer(T value) {
        // The message text is the only detail callers get; the same exception and text come from
        // the two-value overload.
        throw new UnsupportedOperationException("Should not be called!");
    }

    /**
     * Always throws UnsupportedOperationException.
     */
    @Override
    public final boolean offer(T v1, T v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
