/*
 * Stand-in for the RongCloud IM kit's toast helper (io.rong.imkit.picture.tools.ToastUtils), which
 * the registry does not serve.
 */
package io.rong.imkit.picture.tools;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {

    public static void s(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
