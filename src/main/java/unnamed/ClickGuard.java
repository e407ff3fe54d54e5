package unnamed;

/**
 * Tells a repeated tap from a fresh one, so a button does not start its work twice.
 */
public final class ClickGuard {
    public static final long MIN_INTERVAL = 1000L;

    public static long lastClickTime;

    public ClickGuard() {
        throw new AssertionError("No instances.");
    }

    /**
     * True when the previous tap was less than MIN_INTERVAL ms ago; the time of this tap is kept
     * otherwise.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
