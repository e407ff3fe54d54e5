package unnamed;

/**
 * The analytics switches: collecting at all, hooking the Instrumentation, and test mode.
 */
public final class GioConfig {
    public static boolean enabled = true;
    public static boolean hookEnabled = true;
    public static boolean testMode;

    public GioConfig() {
        throw new AssertionError("No instances.");
    }
}
