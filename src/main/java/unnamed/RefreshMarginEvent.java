package unnamed;

/**
 * Posted on the event bus when a merchant service changed; type 1 is the recycling service.
 */
public class RefreshMarginEvent {
    public int type;

    public int getType() {
        return type;
    }
}
