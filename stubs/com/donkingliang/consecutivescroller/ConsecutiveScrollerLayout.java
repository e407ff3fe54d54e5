/*
 * Stand-in for ConsecutiveScrollerLayout (com.github.donkingliang:ConsecutiveScroller), which the
 * registry does not serve; only the members that the app calls are here. It stacks its children
 * vertically and scrolls them as one page; a child with app:layout_isSticky="true" stays at the top
 * (below the sticky offset) once it is scrolled up to there.
 */
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

/**
 * Takes no part in nested scrolling, whereas the library's layout implements the AndroidX
 * nested-scrolling parent and child interfaces, so it can scroll together with a CoordinatorLayout
 * or a nested scrolling child.
 */
public class ConsecutiveScrollerLayout extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private float downY;
    private float lastY;
    private boolean dragging;
    private int scrollState = SCROLL_STATE_IDLE;
    private int contentHeight;
    private int stickyOffset;
    private OnScrollChangeListener onScrollChangeListener;

    /**
     * Hears the vertical scrolling; scrollState is one of the SCROLL_STATE_ values.
     */
    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        setChildrenDrawingOrderEnabled(true);
    }

    /** The distance from the top at which sticky children stay. */
    public void setStickyOffset(int offset) {
        if (stickyOffset != offset) {
            stickyOffset = offset;
            placeStickyViews();
        }
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener l) {
        onScrollChangeListener = l;
    }

    /** Scrolls so that the child is at the top, below the sticky offset, as far as the content allows. */
    public void scrollToChild(View view) {
        scroller.forceFinished(true);
        scrollTo(0, clampScroll(view.getTop() - stickyOffset));
    }

    /** Whether the child is a sticky child that is now held at the top. */
    public boolean theChildIsStick(View child) {
        return isSticky(child) && child.getTop() - stickyOffset <= getScrollY();
    }

    private static boolean isSticky(View child) {
        return child.getLayoutParams() instanceof LayoutParams && ((LayoutParams) child.getLayoutParams()).isSticky;
    }

    private int scrollRange() {
        return Math.max(0, contentHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    private int clampScroll(int y) {
        return Math.max(0, Math.min(scrollRange(), y));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        int total = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childWidth = Math.max(0, innerWidth - lp.leftMargin - lp.rightMargin);
            int widthSpec = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : lp.width == LayoutParams.MATCH_PARENT ? MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.AT_MOST);
            // A child that is not MATCH_PARENT is measured at its full content height and laid out
            // whole. ConsecutiveScrollerLayout instead keeps a scrollable child such as a
            // RecyclerView no taller than itself and scrolls that child's content in line with its
            // own.
            int heightSpec = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : lp.height == LayoutParams.MATCH_PARENT && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(widthSpec, heightSpec);
            total += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        contentHeight = total;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = total + getPaddingTop() + getPaddingBottom();
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, total + getPaddingTop() + getPaddingBottom());
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            top += lp.topMargin;
            int left = getPaddingLeft() + lp.leftMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight() + lp.bottomMargin;
        }
        if (getScrollY() > scrollRange()) {
            scrollTo(0, scrollRange());
        }
        placeStickyViews();
    }

    /** Holds each sticky child that has been scrolled past the offset line at that line. */
    private void placeStickyViews() {
        int line = getScrollY() + stickyOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isSticky(child)) {
                // Every sticky child is held at the same line, so several held children overlap,
                // whereas in the library a later sticky child by default pushes the one held
                // before it up and out.
                child.setTranslationY(Math.max(0, line - child.getTop()));
            }
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        // Sticky children are drawn last, so they stay above the content scrolling under them.
        int nonSticky = 0;
        for (int i = 0; i < childCount; i++) {
            if (!isSticky(getChildAt(i))) {
                if (nonSticky == drawingPosition) {
                    return i;
                }
                nonSticky++;
            }
        }
        int index = drawingPosition - nonSticky;
        for (int i = 0; i < childCount; i++) {
            if (isSticky(getChildAt(i)) && index-- == 0) {
                return i;
            }
        }
        return drawingPosition;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return direction < 0 ? getScrollY() > 0 : getScrollY() < scrollRange();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        placeStickyViews();
        if (onScrollChangeListener != null) {
            onScrollChangeListener.onScrollChange(this, t, oldt, scrollState);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                dragging = !scroller.isFinished();
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // A drag goes either to the child under the finger, while that child can scroll
                // that way, or to this layout. The library instead carries one gesture on from the
                // layout's own scroll into the child's scroll and back without the finger being
                // lifted.
                if (Math.abs(dy) > touchSlop && canScrollVertically(dy < 0 ? 1 : -1) && !childCanScroll(ev, dy < 0 ? 1 : -1)) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    /** Whether the child under the finger can still scroll that way itself. */
    private boolean childCanScroll(MotionEvent ev, int direction) {
        float y = ev.getY() + getScrollY();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float top = child.getTop() + child.getTranslationY();
            if (child.getVisibility() == VISIBLE && y >= top && y < top + child.getHeight()) {
                return child.canScrollVertically(direction);
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                downY = lastY;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    lastY = ev.getY();
                }
                if (dragging) {
                    int dy = Math.round(lastY - ev.getY());
                    lastY = ev.getY();
                    scrollState = SCROLL_STATE_DRAGGING;
                    scrollTo(0, clampScroll(getScrollY() + dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) -velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        scrollState = SCROLL_STATE_SETTLING;
                        scroller.fling(0, getScrollY(), 0, velocity, 0, 0, 0, scrollRange());
                        postInvalidateOnAnimation();
                    } else {
                        scrollState = SCROLL_STATE_IDLE;
                    }
                }
                endTouch();
                return true;
            case MotionEvent.ACTION_CANCEL:
                scrollState = SCROLL_STATE_IDLE;
                endTouch();
                return true;
            default:
                return true;
        }
    }

    private void endTouch() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, clampScroll(scroller.getCurrY()));
            postInvalidateOnAnimation();
        } else if (scrollState == SCROLL_STATE_SETTLING) {
            scrollState = SCROLL_STATE_IDLE;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /**
     * Child layout parameters: the margins, and whether the child is sticky (app:layout_isSticky).
     */
    public static class LayoutParams extends MarginLayoutParams {
        public boolean isSticky;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            int attr = c.getResources().getIdentifier("layout_isSticky", "attr", c.getPackageName());
            if (attr != 0) {
                TypedArray a = c.obtainStyledAttributes(attrs, new int[]{attr});
                isSticky = a.getBoolean(0, false);
                a.recycle();
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
