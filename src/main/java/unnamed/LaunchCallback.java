/*
 * Single-method contract taking a Context, an id, a gsid and a LaunchListener callback.
 */
package unnamed;

import android.content.Context;

public interface LaunchCallback {

    void launch(Context context, String id, String gsid, LaunchListener callback);
}
