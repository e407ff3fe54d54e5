/*
 * Spaces grid cells so that adjacent columns are exactly mSpace apart, outer edges get no inset,
 * and every row after the first gets mSpace on top.
 */
package com.account.sell.selectpicker;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpace;

    private int mSpanCount;

    public GridItemDecoration(int spanCount, int space) {
        mSpanCount = spanCount;
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view);

        int column = position % mSpanCount;

        // With 4 columns and space 10, columns get left/right of 0/8, 2/5, 5/3 and 7/0, so each
        // inner gap sums to 10.
        outRect.left = column * mSpace / mSpanCount;
        outRect.right = mSpace - (column + 1) * mSpace / mSpanCount;

        if (position >= mSpanCount) {
            outRect.top = mSpace;
        }
    }
}
