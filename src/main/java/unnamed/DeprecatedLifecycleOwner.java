package unnamed;

/**
 * Kept only for callers that still expect this type.
 */
@Deprecated
public interface DeprecatedLifecycleOwner extends LifecycleOwnerBase {
    /**
     * Must never return null.
     */
    @NonNull2
    androidx.lifecycle.Lifecycle getLifecycle();
}
