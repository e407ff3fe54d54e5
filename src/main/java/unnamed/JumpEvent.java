package unnamed;

/**
 * Asks the screens to switch tab: type 1 the selling tab (position: which product page), type 3
 * the news tab.
 */
public class JumpEvent {
    public final int type;

    public final int position;

    public JumpEvent(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
