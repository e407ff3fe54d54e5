package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes plain RecyclerView rows from a ready view or from a layout inflated into the parent.
 */
public final class ViewHolderFactory {

    public static RecyclerView.ViewHolder fromView(Context context, View itemView) {
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    public static RecyclerView.ViewHolder fromLayout(Context context, ViewGroup parent, int layoutId) {
        return fromView(context, LayoutInflater.from(context).inflate(layoutId, parent, false));
    }
}
