package unnamed;

import io.reactivex.Flowable;

/**
 * Base of the Flowable operators with one upstream Flowable (RxJava's own base of this kind is
 * not public).
 */
public abstract class AbstractFlowable<T, R> extends Flowable<R> {
    public final Flowable<T> source;

    public AbstractFlowable(Flowable<T> source) {
        this.source = source;
    }
}
