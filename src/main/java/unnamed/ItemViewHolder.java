package unnamed;

import android.view.View;
import android.view.ViewGroup;

public abstract class ItemViewHolder extends ViewGroupEvent {

    /**
     * Create a {@code ItemViewHolder} for the given {@code view}.
     *
     * @param parent the parent view group.
     * @param view   the child view.
     * @return a {@link ItemViewHolder} instance.
     */
    @CheckResult @NonNull2 public static ItemViewHolder create(@NonNull2 ViewGroup parent,
                                                                @NonNull2 View view) {
        return new ItemViewHolderImpl(parent, view);
    }
}
