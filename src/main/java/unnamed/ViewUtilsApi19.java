/*
 * Reads and writes a view's transition alpha, falling back to plain alpha when the
 * transition-alpha methods are missing at runtime. The save and clear hooks do nothing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(19)
public class ViewUtilsApi19 extends ViewUtilsBase {
    /**
     * Static, so after one NoSuchMethodError every instance skips the transition-alpha calls for
     * the rest of the process.
     */
    public static boolean useTransitionAlpha = true;

    @Override
    @SuppressLint("NewApi")
    public float getTransitionAlpha(@NonNull View view) {
        if (useTransitionAlpha) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                useTransitionAlpha = false;
            }
        }
        return view.getAlpha();
    }

    @Override
    public void saveNonTransitionAlpha(@NonNull View view) {
    }

    @Override
    @SuppressLint("NewApi")
    public void setTransitionAlpha(@NonNull View view, float alpha) {
        if (useTransitionAlpha) {
            try {
                view.setTransitionAlpha(alpha);
                // Returns early so the plain alpha is not also overwritten when the transition
                // alpha was set.
                return;
            } catch (NoSuchMethodError e) {
                useTransitionAlpha = false;
            }
        }
        view.setAlpha(alpha);
    }

    @Override
    public void clearNonTransitionAlpha(@NonNull View view) {
    }
}
