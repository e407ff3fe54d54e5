package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * Lets at most permits tasks run in each period; a task over the limit is handed to delayQueue
 * as a {@link DelayedTask} due in a later period.
 */
public class RateLimiter {
    public final long periodMillis;
    public final int permits;
    public final Consumer<DelayedTask> delayQueue;

    public long windowStart;
    public int used;
    public int waiting;

    public RateLimiter(long periodSeconds, int permits, Consumer<DelayedTask> delayQueue) {
        this.periodMillis = TimeUnit.SECONDS.toMillis(periodSeconds);
        this.permits = permits;
        this.delayQueue = delayQueue;
    }

    /**
     * Returns false when task may run now; otherwise holds it back and returns true. Held tasks
     * are spread over the next periods, permits to a period.
     */
    public synchronized boolean tryAcquire(TaskRequest task) {
        long now = System.currentTimeMillis();
        if (now - windowStart >= periodMillis) {
            windowStart = now;
            used = 0;
        }
        if (used < permits) {
            used++;
            return false;
        }
        long dueAt = windowStart + periodMillis * (1 + waiting / permits);
        waiting++;
        delayQueue.accept(new DelayedTask(task, dueAt));
        return true;
    }

    /** Counts weight held-back tasks as released from the delay queue. */
    public synchronized void consume(int weight) {
        waiting = Math.max(0, waiting - weight);
    }
}
