package unnamed;

import android.view.View;

/**
 * A size attribute applied to a view: the value, and the mode and sub-type it was made for.
 */
public abstract class LayoutSpec {
    public final int value;
    public final int mode;
    public final int subType;

    public LayoutSpec(int value, int mode, int subType) {
        this.value = value;
        this.mode = mode;
        this.subType = subType;
    }

    public abstract int getMode();

    public abstract boolean isFixed();

    public abstract void applyWidth(View view, int widget);
}
