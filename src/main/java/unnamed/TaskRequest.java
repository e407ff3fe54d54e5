package unnamed;

/**
 * A piece of work handed to a {@link DelayedTaskRunner}.
 */
public interface TaskRequest {

    Runnable getRunnable();
}
