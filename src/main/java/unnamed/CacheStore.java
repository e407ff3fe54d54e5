package unnamed;

/**
 * Holds the binder that loads images into views.
 */
public final class CacheStore {
    public final ContextBinder binder;

    public CacheStore(ContextBinder binder) {
        this.binder = binder;
    }
}
