package unnamed;

/**
 * A fusion queue that its owner can also dispose.
 */
public interface ManagedFusionQueue<T> extends FusionQueue<T>, Disposable {
}
