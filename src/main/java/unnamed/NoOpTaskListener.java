package unnamed;

/**
 * Ignores every task event, including errors, so failures reported here are dropped.
 */
public class NoOpTaskListener implements TaskListener {
    @Override
    public void onComplete(Task task) {

    }

    @Override
    public void onStart(Task task) {

    }

    @Override
    public void onError(Task task, Throwable error) {

    }
}
