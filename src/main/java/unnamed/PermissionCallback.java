/*
 * Callbacks a fragment receives to request permissions or show a rationale.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface PermissionCallback  {
    void onPermissionsRequested(Fragment fragment, String strings[]);

    void onPermissionsRationale(Fragment fragment);
}
