package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds the work-in-progress counter of a queue-draining observer (RxJava's own holder is not
 * public).
 */
public class QueueDrainWip {
    public final AtomicInteger wip = new AtomicInteger();
}
