package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * Base of the Observable operators with one upstream source (RxJava's own base of this kind is
 * not public).
 */
public abstract class AbstractObservable<T, U> extends Observable<U> {
    public final ObservableSource<T> source;

    public AbstractObservable(ObservableSource<T> source) {
        this.source = source;
    }
}
