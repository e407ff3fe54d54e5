package unnamed;

/**
 * Posted on the EventBus once a payment went through; type tells what was paid (1: a recharge).
 */
public class PayResultEvent {
    public final int type;

    public PayResultEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
