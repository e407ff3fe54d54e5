/*
 * Lets one object be passed wherever a LifecycleObserver is expected, while naming a separate
 * method for each stage from create through destroy.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

/**
 * One callback per lifecycle stage; each receives a Lifecycle.Event.
 */
public interface LifecycleListener extends LifecycleObserver {
    /**
     * 生命周期动作回调
     */
    void onCreateEvent(Lifecycle.Event event);

    void onStartEvent(Lifecycle.Event event);

    void onResumeEvent(Lifecycle.Event event);

    void onPauseEvent(Lifecycle.Event event);

    void onStopEvent(Lifecycle.Event event);

    void onDestroyEvent(Lifecycle.Event event);
}
