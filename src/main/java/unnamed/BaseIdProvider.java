package unnamed;

/**
 * Gives this device's id; key names the id (the setting it is kept under).
 */
public abstract class BaseIdProvider {
    public final String key;

    public BaseIdProvider(String key) {
        this.key = key;
    }

    public abstract String getDeviceId();
}
