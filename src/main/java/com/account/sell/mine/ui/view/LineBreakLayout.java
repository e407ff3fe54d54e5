/*
 * Lays out tag-like labels in wrapping rows. setLabels adds styled TextViews as children.
 * onMeasure walks them once to count the rows and the total height, and onLayout repeats the same
 * walk to place them. The two walks must keep the same wrap rule, or labels would land outside the
 * measured height. Gone children are skipped in both.
 */
package com.account.sell.mine.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Shows short labels side by side and starts a new row where the next label does not fit.
 */
public class LineBreakLayout extends ViewGroup {
    /** Gap between labels in a row and between rows, in pixels. */
    public final int space;

    public LineBreakLayout(Context context) {
        this(context, null);
    }

    public LineBreakLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = dp(6);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Adds one label per text; with add false the labels shown before are removed first. */
    public void setLabels(List<String> labels, boolean add) {
        // With add false and null labels, the old labels are still removed and the layout ends up
        // empty.
        if (!add) {
            removeAllViews();
        }
        if (labels == null) {
            return;
        }
        for (String label : labels) {
            TextView textView = new TextView(getContext());
            textView.setText(label);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            textView.setTextColor(Color.parseColor("#646E78"));
            textView.setPadding(dp(6), dp(2), dp(6), dp(2));
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#F2F4F7"));
            background.setCornerRadius(dp(2));
            textView.setBackground(background);
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Here x counts from the content's left edge, so the limit is the width minus both
        // paddings.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an unspecified width there is no limit, and all labels stay on one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 test keeps a label wider than the row alone on its own row instead of
            // leaving an empty row before it. Example with space 6, a limit of 100 and labels 40
            // wide: the first ends at x 46, the second fits (46 + 40 = 86) and ends at 92, and the
            // third (92 + 40 = 132) wraps.
            if (bounded && x > 0 && x + w > maxWidth) {
                height += rowHeight + space;
                x = 0;
                rowHeight = 0;
            }
            x += w + space;
            // x carries a trailing gap after each label, so the gap is taken off to get the row's
            // real width.
            widest = Math.max(widest, x - space);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight;
        // An exact width is kept as given; otherwise the layout takes its widest row plus padding.
        int width = bounded && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec) : widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            // Mirrors onMeasure's test, with x and the limit both shifted by the left padding.
            if (x > getPaddingLeft() && x + w > maxRight) {
                y += rowHeight + space;
                x = getPaddingLeft();
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + space;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
