package unnamed;

/**
 * Whether a fetch request clears what is cached under its key before the loader's data is kept.
 */
public class CacheState {
    public final boolean enabled;

    public CacheState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
