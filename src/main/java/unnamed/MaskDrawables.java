/*
 * Loads a drawable by resource id from a context and throws IllegalArgumentException instead of
 * returning null.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class MaskDrawables {
    public static Drawable getMaskDrawable(Context context, int maskId) {
        Drawable drawable = context.getDrawable(maskId);
        if (drawable == null) {
            throw new IllegalArgumentException("maskId is invalid");
        }
        return drawable;
    }
}
