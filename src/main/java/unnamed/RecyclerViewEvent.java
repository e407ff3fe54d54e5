package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A child view of a RecyclerView being attached or detached.
 */
public abstract class RecyclerViewEvent {

    @NonNull
    public abstract RecyclerView getView();

    @NonNull
    public abstract View getChild();
}
