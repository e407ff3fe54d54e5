/*
 * Stand-in for the RongCloud IM kit's list layout (io.rong.imkit.widget.FixedLinearLayoutManager),
 * which the registry does not serve: a vertical LinearLayoutManager that survives a layout pass
 * racing a data swap.
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FixedLinearLayoutManager extends LinearLayoutManager {

    public FixedLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("FixedLinearLayoutManager", "layout skipped: " + e.getMessage());
        }
    }
}
