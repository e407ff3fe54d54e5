package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * The {@link ItemViewBinder} of one parent and child view.
 */
public final class BoundItemViewBinder extends ItemViewBinder {
    public final ViewGroup parent;
    public final View view;

    public BoundItemViewBinder(ViewGroup parent, View view) {
        this.parent = parent;
        this.view = view;
    }
}
