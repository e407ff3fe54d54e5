/*
 * Lays out text labels in wrapping rows. setLabels makes one TextView per string. onMeasure and
 * onLayout then apply the same rule: a label goes on the current row unless it would pass the
 * right edge, and then a new row starts. spacing is the gap between labels and between rows, and
 * it also sets each label's padding. A tap hands the listener the label, its text as data, and its
 * index.
 */
package com.account.sell.mvp.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Shows texts as labels in rows, starting a new row where a label no longer fits; a tap on a
 * label is reported with its text and position.
 */
public class LabelsView extends ViewGroup {
    public OnLabelClickListener labelClickListener;
    public int spacing;

    /** Told which label was tapped. */
    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp in pixels for this screen's density.
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    /** Replaces the labels with one for each text. */
    public void setLabels(List<String> labels) {
        // Old labels are always removed, so a null list leaves the view empty.
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            final String text = labels.get(i);
            final TextView label = new TextView(getContext());
            label.setText(text);
            label.setTextColor(Color.parseColor("#141E28"));
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            label.setBackgroundColor(Color.parseColor("#F5F6F7"));
            // With 8dp spacing this gives 16dp padding on the sides and 4dp above and below.
            label.setPadding(spacing * 2, spacing / 2, spacing * 2, spacing / 2);
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (labelClickListener != null) {
                        labelClickListener.onLabelClick(label, text, position);
                    }
                }
            });
            addView(label);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.labelClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Space available to labels inside the horizontal padding.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // With no width limit, every label stays on one row.
            maxWidth = Integer.MAX_VALUE;
        }
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 test puts a label wider than maxWidth alone on its own row, with no empty
            // row before it.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            // The spacing added after the last label is not counted. For example, labels 100 and
            // 60 wide with spacing 8 give x = 176 and width 168.
            width = Math.max(width, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The last row is added here because the loop only adds a row when the next one begins.
        height += rowHeight;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Same break test as onMeasure, with coordinates offset by the left padding and the
            // right edge taken from the laid-out bounds.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
