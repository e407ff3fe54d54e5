/*
 * Shows every adapter item in one sideways row. setAdapter registers a data observer, and
 * fillViews rebuilds all the children whenever the adapter is set or reports a change. onMeasure
 * and onLayout place the children edge to edge from the left padding. Drags scroll the row with
 * scrollTo, clamped by maxScroll. onInterceptTouchEvent takes a gesture from a child only once it
 * moves past the touch slop, so taps still reach the children's click listeners.
 */
package com.account.sell.mvp.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list laid out in one row, scrolled sideways by dragging. It shows every view of its adapter
 * and reports a tap on one of them to the item click listener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    public ListAdapter adapter;
    /**
     * The distance in pixels a finger must travel before a touch counts as a drag.
     */
    public final int touchSlop;
    public float downX;
    public float lastX;
    public boolean dragging;

    public final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }

        @Override
        public void onInvalidated() {
            fillViews();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old adapter is detached first, so its later changes no longer rebuild this row.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fillViews();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /** Builds one child per adapter item, each telling the item click listener of a tap. */
    public void fillViews() {
        // Each rebuild drops all children and scrolls back to the start; views are not reused,
        // because getView gets null every time.
        removeAllViewsInLayout();
        scrollTo(0, 0);
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                final int position = i;
                View child = adapter.getView(i, null, this);
                // Each listener keeps its own position, so a tap reports that item's position and
                // id.
                child.setOnClickListener(v -> performItemClick(v, position, adapter.getItemId(position)));
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                // addViewInLayout skips a layout request per child; the single requestLayout below
                // covers them all.
                addViewInLayout(child, -1, params, true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int childHeightSpec = MeasureSpec.makeMeasureSpec(
                Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom()),
                MeasureSpec.getMode(heightMeasureSpec));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An unspecified width lets each child take its full natural width; its height follows
            // the view's height mode, minus the vertical padding.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
            height = Math.max(height, child.getMeasuredHeight());
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // With an exact height every child gets the full inner height; otherwise the row is as
        // tall as its tallest child.
        if (heightMode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(childHeightSpec);
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    /** How far the row can scroll: the width of the children past the view's own width. */
    public int maxScroll() {
        int width = getPaddingLeft() + getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        // Example: children 100, 120 and 80 wide with no padding in a 200-wide view give 300 - 200
        // = 100.
        return Math.max(0, width - getWidth());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                lastX = downX;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        // Once dragging is true, the rest of the gesture goes to onTouchEvent instead of the
        // child.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                lastX = downX;
                // Claiming the down lets a drag that starts outside the children still get its
                // move events.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left makes the difference positive and scrolls further right;
                // e.g. scroll 30, last x 200 and new x 180 give 50, which is then clamped to 0
                // through maxScroll.
                int target = getScrollX() + (int) (lastX - event.getX());
                scrollTo(Math.max(0, Math.min(maxScroll(), target)), 0);
                lastX = event.getX();
                return true;
            default:
                // Up or cancel ends the drag, so the next gesture starts fresh.
                dragging = false;
                return true;
        }
    }
}
