/*
 * Stand-in for the RongCloud IM kit's row maker (io.rong.imkit.widget.adapter.IViewProvider),
 * which the registry does not serve: makes and fills the rows of the items it takes.
 */
package io.rong.imkit.widget.adapter;

import android.view.ViewGroup;

import java.util.List;

public interface IViewProvider<T> {

    /** Whether this provider draws the item. */
    boolean isItemViewType(T item);

    ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    void bindViewHolder(ViewHolder holder, T item, int position, List<T> list);
}
