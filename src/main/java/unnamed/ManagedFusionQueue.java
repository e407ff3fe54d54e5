/*
 * Combines a fusable queue with Disposable, so one object can be both polled and disposed.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.fuseable.QueueFuseable;

public interface ManagedFusionQueue<T> extends QueueFuseable<T>, Disposable {
}
