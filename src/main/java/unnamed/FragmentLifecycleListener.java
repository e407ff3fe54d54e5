package unnamed;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Allows clients to be notified of Fragment lifecycle events.
 */
public interface FragmentLifecycleListener {
    /**
     * Called on the main thread when a fragment is attached to the given manager.
     */
    @MainThread
    void onFragmentAttached(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment);
}
