/*
 * Builds a horizontal row of tabs from titles, one TextView each, with a rounded line drawn under
 * the selected tab. Callers set titles, current tab and listener, then call build, which makes the
 * tabs and colours the selected one. A tap only reports its index to the listener. The highlight
 * moves through onPageSelected. linePosition is shared by the pager callbacks and onDraw:
 * onPageScrolled moves it by fractions, and onPageSelected and onPageScrollStateChanged snap it
 * back to a whole tab.
 */
package com.account.sell.mvp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.OnTabSelectListener;

/**
 * A row of equally wide text tabs with a short line under the selected one. The line follows the
 * pager as it is swiped when the pager's callbacks are passed to the onPage methods.
 */
public class JDTabLayout extends LinearLayout {
    public static final int SELECTED_COLOR = Color.parseColor("#FF5050");
    public static final int NORMAL_COLOR = Color.parseColor("#333333");

    public String[] titles = new String[0];
    public int currentTab;
    /** Where the line is, in tabs: 1.5 is half way between the second and the third tab. */
    public float linePosition;
    public OnTabSelectListener onTabSelectListener;
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF lineRect = new RectF();

    public JDTabLayout(Context context) {
        this(context, null);
    }

    public JDTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw unless this flag is cleared, so without it the underline would
        // never be drawn.
        setWillNotDraw(false);
        linePaint.setColor(SELECTED_COLOR);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public JDTabLayout setTitles(String[] titles) {
        this.titles = titles == null ? new String[0] : titles;
        return this;
    }

    public JDTabLayout setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        // Only stores the values; tab colours change at the next build or onPageSelected.
        this.linePosition = currentTab;
        return this;
    }

    public JDTabLayout setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        this.onTabSelectListener = onTabSelectListener;
        return this;
    }

    /** Makes one tab per title; a tap on a tab tells the listener its index. */
    public JDTabLayout build() {
        // Clears the old tabs so that calling build again does not add a second set.
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setSingleLine();
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTabSelectListener != null) {
                        onTabSelectListener.onTabSelected(index);
                    }
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        showSelection();
        return this;
    }

    private void showSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is a TextView made by build.
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        invalidate();
    }

    public void onPageSelected(int position) {
        currentTab = position;
        linePosition = position;
        showSelection();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // For example, position 1 with offset 0.25 gives 1.25, which puts the line a quarter of
        // the way from the second tab to the third.
        linePosition = position + positionOffset;
        invalidate();
    }

    public void onPageScrollStateChanged(int state) {
        // State 0 is the pager's idle state. The line returns to the selected tab in case the last
        // scroll offset left it between two tabs.
        if (state == 0) {
            linePosition = currentTab;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        // Example: width 400, no padding, 4 tabs gives tabWidth 100, and linePosition 1.5 puts the
        // centre at 100 * 2.0 = 200.
        float tabWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        float center = getPaddingLeft() + tabWidth * (linePosition + 0.5f);
        float halfLine = dp(10);
        float lineHeight = dp(3);
        // The line is 20dp wide and 3dp tall and ends 2dp above the bottom; a corner radius of
        // half its height rounds both ends.
        lineRect.set(center - halfLine, getHeight() - lineHeight - dp(2), center + halfLine, getHeight() - dp(2));
        canvas.drawRoundRect(lineRect, lineHeight / 2, lineHeight / 2, linePaint);
    }
}
