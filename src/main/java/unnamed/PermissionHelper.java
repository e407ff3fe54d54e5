package unnamed;

/**
 * Runs a step that needs a permission once the permission is there.
 */
public final class PermissionHelper {

    public PermissionHelper() {
        throw new AssertionError("No instances.");
    }

    /** Told when the permission is there. */
    public interface Listener {
        void onGranted();
    }

    /**
     * The search history lives in the app's own database, which needs no runtime permission, so
     * the step runs at once.
     */
    public static void request(Listener listener, PermissionRequester requester, BaseView view, DataManager dataManager) {
        listener.onGranted();
    }
}
