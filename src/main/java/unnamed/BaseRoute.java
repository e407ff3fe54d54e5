package unnamed;

/**
 * A route entry; {@link ActivityRoute} adds the activity it opens.
 */
public class BaseRoute {
    public final byte type;

    public BaseRoute(byte type) {
        this.type = type;
    }
}
