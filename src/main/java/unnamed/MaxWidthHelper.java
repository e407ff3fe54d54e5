/*
 * Reads and writes a view's maximum width through reflection, so any view class with public
 * getMaxWidth() and setMaxWidth(int) methods can be handled. Views without those methods are
 * skipped quietly.
 */
package unnamed;

import android.view.View;

public class MaxWidthHelper extends ViewAttribute {
    /**
     * Mode 1 puts 16384 in the first flag slot, mode 2 puts it in the second, and mode 3 leaves
     * both slots 0. Any other mode returns null, so callers must check the result.
     */
    public static MaxWidthHelper create(int id, int mode) {
        if (mode == 1) {
            return new MaxWidthHelper(id, 16384, 0);
        }
        if (mode == 2) {
            return new MaxWidthHelper(id, 0, 16384);
        }
        if (mode != 3) {
            return null;
        }
        return new MaxWidthHelper(id, 0, 0);
    }

    // Read reflectively; 0 when the view has no getMaxWidth().
    public static int getMaxWidth(View view) {
        try {
            return ((Integer) view.getClass().getMethod("getMaxWidth").invoke(view)).intValue();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public int getFlags() {
        return 16384;
    }

    @Override
    public boolean isWidthLimited() {
        return true;
    }

    @Override
    public void applyMaxWidth(View view, int maxWidth) {
        try {
            // The setter is looked up by its exact int signature. A missing method or a failed
            // call is swallowed, and the view stays unchanged.
            view.getClass().getMethod("setMaxWidth", new Class[]{Integer.TYPE}).invoke(view, new Object[]{maxWidth});
        } catch (Exception ignored) {
        }
    }

    public MaxWidthHelper(int id, int firstFlags, int secondFlags) {
        super(id, firstFlags, secondFlags);
    }
}
