package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Owns the pending {@link ExpiringTask}s and the listener they report expiry to.
 */
public class TaskOwner {
    public Listener listener;
    public final Set<Runnable> tasks = new CopyOnWriteArraySet<>();

    /**
     * Hears that owner expired at timestamp.
     */
    public interface Listener {
        void onExpired(TaskOwner owner, long timestamp);
    }
}
