package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.Observable;

/**
 * Asks for the app's runtime permissions on behalf of a screen.
 */
public class PermissionRequester {
    public final Activity activity;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    /** Whether the app holds the permission. */
    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Emits whether every permission is held. Those not held are asked for, so a later call can
     * find them granted.
     */
    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= isGranted(permission);
        }
        if (!granted) {
            ActivityCompat.requestPermissions(activity, permissions, 0);
        }
        return Observable.just(granted);
    }
}
