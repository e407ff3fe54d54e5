package unnamed;

/**
 * Posted on the EventBus when a seller's order changed (type "signProtocol" once the transfer
 * protocol is signed): the seller's order screens reload.
 */
public class OrderRefreshEvent {
    public final String type;

    public OrderRefreshEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
