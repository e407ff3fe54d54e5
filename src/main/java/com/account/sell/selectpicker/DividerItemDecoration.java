/*
 * Reserves a thin strip under each list item and paints it with a fixed colour across the list's
 * padded width. getItemOffsets makes the room and onDraw fills it behind the items.
 */
package com.account.sell.selectpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float dividerHeight;

    public DividerItemDecoration(Context context) {
        TypedValue typedValue = new TypedValue();
        mPaint.setColor(context.getResources().getColor(R.color.color_EDEDED));
        // 0.5 dp in pixels; on a 3.0-density screen that is 1.5 px for drawing, and the offset
        // truncates it to 1 px.
        dividerHeight = typedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = (int) dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();

        int dividerLeft = parent.getPaddingLeft();
        int dividerRight = parent.getWidth() - parent.getPaddingRight();

        // Stops one short, so no divider is painted under the last visible child.
        for (int i = 0; i < count - 1; i++) {
            View child = parent.getChildAt(i);
            c.drawRect(dividerLeft, child.getBottom(),
                    dividerRight, child.getBottom() + dividerHeight, mPaint);
        }
    }
}
