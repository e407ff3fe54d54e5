package unnamed;

/**
 * What the app knows of the device it runs on.
 */
public final class Analytics {
}
