/*
 * Cron task listener whose start, success and failure callbacks all do nothing, for places where a
 * listener must be supplied.
 */
package unnamed;

import cn.hutool.cron.TaskExecutor;
import cn.hutool.cron.listener.TaskListener;

public class NoOpTaskListener implements TaskListener {
    @Override
    public void onSucceeded(TaskExecutor task) {

    }

    @Override
    public void onStart(TaskExecutor task) {

    }

    @Override
    public void onFailed(TaskExecutor task, Throwable error) {

    }
}
