package unnamed;

import androidx.annotation.NonNull;

/**
 * Kept only for callers that still expect this type.
 */
@Deprecated
public interface DeprecatedLifecycleOwner extends LifecycleOwnerBase {
    /**
     * Must never return null.
     */
    @NonNull
    androidx.lifecycle.Lifecycle getLifecycle();
}
