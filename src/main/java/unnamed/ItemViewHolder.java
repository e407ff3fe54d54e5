package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

public abstract class ItemViewHolder extends ItemBinder {

    /**
     * Create a {@code ItemViewHolder} for the given {@code view}.
     *
     * @param parent the parent view group.
     * @param view   the child view.
     * @return a {@link ItemViewHolder} instance.
     */
    @CheckResult @NonNull public static ItemViewHolder create(@NonNull ViewGroup parent,
                                                                @NonNull View view) {
        return new ItemViewHolderImpl(parent, view);
    }
}
