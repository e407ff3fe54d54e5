package unnamed;

/**
 * A {@link CacheState} that clears only the request's group of its key.
 */
public class CacheSaveState extends CacheState {

    public CacheSaveState(boolean enabled) {
        super(enabled);
    }
}
