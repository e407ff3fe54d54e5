/*
 * A width spec that create builds from a layout variable: 1 gives mode 1 and subType 0, 2 gives
 * mode 0 and subType 1, 3 gives mode 0 and subType 0, and any other value gives null.
 */
package unnamed;

import android.view.View;

public class LayoutWidthSpec extends LayoutSpec {
    public static LayoutWidthSpec create(int value, int layoutVariable) {
        switch (layoutVariable) {
            case 2:
                return new LayoutWidthSpec(value, 0, 1);
            case 3:
                return new LayoutWidthSpec(value, 0, 0);
            case 1:
                return new LayoutWidthSpec(value, 1, 0);
            default:
                return null;
        }
    }

    public LayoutWidthSpec(int value, int mode, int subType) {
        super(value, mode, subType);
    }

    @Override
    public int getMode() {
        // Returns 1 whatever mode was passed to the constructor.
        return 1;
    }

    @Override
    public boolean isFixed() {
        return true;
    }

    @Override
    public void applyWidth(View view, int widget) {
        view.getLayoutParams().width = widget;
    }
}
