/*
 * A vertical index of INDEX_ITEMS, drawn in equal rows over the view's height minus
 * navigationBarHeight. onTouchEvent maps a touch's y to the same rows, so the letter drawn at a
 * point is the letter reported there. currentIndex links the two: a touch sets it, onDraw
 * highlights it, and lifting the finger resets it.
 */
package com.account.sell.selectpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter index beside the list: "热" for the hot games, then A to Z and "#". Touching a letter
 * shows it in the overlay and reports it to the listener.
 */
public class SideIndexBar extends View {
    public static final String[] INDEX_ITEMS = {"热", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is touched, so onDraw highlights none.
     */
    public int currentIndex = -1;
    public int navigationBarHeight;
    public TextView overlayTextView;
    public OnIndexTouchedChangedListener onIndexChangedListener;

    /** Told which letter is touched. */
    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String index, int position);
    }

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** The height of the system navigation bar, kept out of the letters' area. */
    public void setNavigationBarHeight(int height) {
        this.navigationBarHeight = height;
    }

    public SideIndexBar setOverlayTextView(TextView overlay) {
        this.overlayTextView = overlay;
        return this;
    }

    public SideIndexBar setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        this.onIndexChangedListener = listener;
        return this;
    }

    /** The height of one letter's row. */
    public float itemHeight() {
        // Example: height 580 with a 20px bar leaves 560, and 560 / 28 items gives 20px per row.
        // The result is never negative.
        return (float) Math.max(getHeight() - navigationBarHeight, 0) / INDEX_ITEMS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        for (int i = 0; i < INDEX_ITEMS.length; i++) {
            paint.setColor(i == currentIndex ? Color.parseColor("#FF5050") : Color.parseColor("#7C8B99"));
            // The baseline is the row's centre shifted by half of ascent plus descent, which
            // centres the glyph vertically in its row.
            float y = itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(INDEX_ITEMS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = itemHeight();
        // With no height there are no rows to hit, so the touch is not consumed.
        if (itemHeight <= 0) {
            return false;
        }
        // Example: y = 45 with 20px rows gives index 2, "B". Touches above the bar clamp to 0 and
        // touches below it clamp to the last item.
        int index = Math.min(Math.max((int) (event.getY() / itemHeight), 0), INDEX_ITEMS.length - 1);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The overlay and listener are updated only when the row changes, so moving within
                // one row does not report again.
                if (index != currentIndex) {
                    currentIndex = index;
                    if (overlayTextView != null) {
                        overlayTextView.setVisibility(VISIBLE);
                        overlayTextView.setText(INDEX_ITEMS[index]);
                    }
                    if (onIndexChangedListener != null) {
                        onIndexChangedListener.onIndexChanged(INDEX_ITEMS[index], index);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting to -1 makes the next touch report its letter even if it is the same
                // one.
                currentIndex = -1;
                if (overlayTextView != null) {
                    overlayTextView.setVisibility(GONE);
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
