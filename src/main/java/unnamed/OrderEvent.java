package unnamed;

/**
 * Posted on the EventBus when the buyer changed an order ("sureOrder", "cancelOrder", ...): the
 * order screens reload what that action can change.
 */
public class OrderEvent {
    public final String action;

    public OrderEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
