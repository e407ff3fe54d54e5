package unnamed;

/**
 * Told when the watched activity pauses or is destroyed.
 */
public interface ActivityPauseListener {
    void onPause();
}
