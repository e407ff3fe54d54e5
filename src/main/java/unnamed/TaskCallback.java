package unnamed;

/**
 * Receives what a {@link CancellableTask} reports while it runs: progress, a failure such as a
 * cancel, and the end.
 */
public interface TaskCallback {
    void progress(int progress, Object... args);

    void fail(TaskCallbacks.TaskException exception);

    void finish();
}
