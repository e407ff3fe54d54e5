package unnamed;

/**
 * A {@link CacheState} that clears only the request's sub-key of its group.
 */
public class CacheWriteState extends CacheSaveState {

    public CacheWriteState(boolean enabled) {
        super(enabled);
    }
}
