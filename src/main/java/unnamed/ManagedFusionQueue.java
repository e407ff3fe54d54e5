package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * A fusion queue that its owner can also dispose.
 */
public interface ManagedFusionQueue<T> extends FusionQueue<T>, Disposable {
}
