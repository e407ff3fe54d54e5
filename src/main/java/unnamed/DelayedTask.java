package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * A {@link TaskRequest} held back until dueAt (epoch milliseconds).
 */
public class DelayedTask implements Delayed {
    public final TaskRequest request;
    public final long dueAt;

    public DelayedTask(TaskRequest request, long dueAt) {
        this.request = request;
        this.dueAt = dueAt;
    }

    @Override
    public long getDelay(TimeUnit unit) {
        return unit.convert(dueAt - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public int compareTo(Delayed other) {
        return Long.compare(getDelay(TimeUnit.MILLISECONDS), other.getDelay(TimeUnit.MILLISECONDS));
    }

    /** How many permits the task takes; one request each. */
    public int getWeight() {
        return 1;
    }

    /** Hands the held request to handler. */
    public void process(Consumer<TaskRequest> handler) {
        handler.accept(request);
    }
}
