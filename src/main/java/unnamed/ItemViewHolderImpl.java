package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * The {@link ItemViewHolder} of one parent and child view.
 */
public final class ItemViewHolderImpl extends ItemViewHolder {
    public final ViewGroup parent;
    public final View view;

    public ItemViewHolderImpl(ViewGroup parent, View view) {
        this.parent = parent;
        this.view = view;
    }
}
