/*
 * A LifecycleOwner whose getLifecycle result is declared non-null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

@Deprecated
public interface DeprecatedLifecycleOwner extends LifecycleOwner {
    @NonNull
    androidx.lifecycle.Lifecycle getLifecycle();
}
