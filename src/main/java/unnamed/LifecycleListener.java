package unnamed;

/**
 * One callback per lifecycle stage; each receives a LifecycleEvent.
 */
public interface LifecycleListener extends LifecycleObserver {
    /**
     * 生命周期动作回调
     */
    void onCreateEvent(LifecycleEvent event);

    void onStartEvent(LifecycleEvent event);

    void onResumeEvent(LifecycleEvent event);

    void onPauseEvent(LifecycleEvent event);

    void onStopEvent(LifecycleEvent event);

    void onDestroyEvent(LifecycleEvent event);
}
