/*
 * Reports its owner and stored timestamp to the owner's listener as expired, then removes itself
 * from the owner's tasks.
 */
package unnamed;

public class ExpiringTask implements Runnable {

    public final TaskOwner owner;
    public final long timestamp;

    public ExpiringTask(TaskOwner owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        owner.listener.onExpired(this.owner, this.timestamp);
        owner.tasks.remove(this);
    }
}
