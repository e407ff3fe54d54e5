/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which the registry
 * does not serve (its 2.x builds on Maven Central need the old support library); only the members that
 * the app calls are here. It wraps one content view, refreshes when the content is pulled down from its
 * top, loads more when it is pulled up from its end or scrolled to its end, and shows a text header and
 * footer while doing so.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Moves the content, a text header above it and a text footer below it together by one spinner
 * offset, which comes from drags, from animations or from the scroll watcher, while a RefreshState
 * picks the texts and listener calls; unlike SmartRefreshLayout, where a header or footer can be
 * set from code or layout, here both bars are fixed text views.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** Content moves half as far as the finger. */
    private static final float DRAG_RATE = 0.5f;

    private final Header header;
    private final Footer footer;
    private final int extentPx;
    private final int touchSlop;
    private View content;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData;
    private RefreshState state = RefreshState.None;
    private int spinner;
    private float downY;
    private boolean dragging;
    private ValueAnimator animator;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnMultiPurposeListener multiListener;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (content != null && enableAutoLoadMore && canLoadMore() && state == RefreshState.None
                    && canScroll(content, -1) && !canScroll(content, 1)) {
                setState(RefreshState.Loading);
                animateSpinner(-extentPx);
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        extentPx = Math.round(60 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new Header(context);
        footer = new Footer(context);
        addView(header);
        addView(footer);
        showTexts();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only the first child that is not a bar becomes the content, and any later child is never
        // measured or laid out, while SmartRefreshLayout accepts at most three children and throws
        // beyond that.
        if (child != header && child != footer && content == null) {
            content = child;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int height = 0;
        if (content != null) {
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int innerHeight = Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom());
            int contentHeightSpec = heightMode == MeasureSpec.EXACTLY
                    ? MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY)
                    : heightMode == MeasureSpec.AT_MOST
                    ? MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.AT_MOST)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            content.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), contentHeightSpec);
            height = content.getMeasuredHeight();
        }
        int barSpec = MeasureSpec.makeMeasureSpec(extentPx, MeasureSpec.EXACTLY);
        header.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), barSpec);
        footer.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), barSpec);
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();
        if (content != null) {
            content.layout(left, top, right, top + content.getMeasuredHeight());
        }
        header.layout(left, top - extentPx, right, top);
        footer.layout(left, bottom, right, bottom + extentPx);
        applySpinner();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return checkDrag(ev);
    }

    /** Starts a drag once the finger has moved past the slop where the content cannot scroll further. */
    private boolean checkDrag(MotionEvent ev) {
        if (content == null || state != RefreshState.None) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableRefresh && !canScroll(content, -1)) {
                    dragging = true;
                } else if (dy < -touchSlop && canLoadMore() && !canScroll(content, 1)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging && !checkDrag(ev)) {
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN && state == RefreshState.None;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The offset here tracks the finger linearly at half rate up to a hard stop of
                // three bar heights, whereas SmartRefreshLayout damps the pull so that it slows
                // steadily as it nears its limit.
                int offset = Math.round((ev.getY() - downY) * DRAG_RATE);
                int max = extentPx * 3;
                offset = Math.max(-max, Math.min(max, offset));
                if (offset > 0 && !enableRefresh || offset < 0 && !canLoadMore()) {
                    offset = 0;
                }
                if (offset > 0) {
                    setState(offset >= extentPx ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else if (offset < 0) {
                    setState(-offset >= extentPx ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                } else {
                    setState(RefreshState.None);
                }
                moveSpinner(offset, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                release();
                return true;
            default:
                return true;
        }
    }

    /** Decides, when the finger lifts, whether to refresh, load or fall back. */
    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            if (multiListener != null) {
                multiListener.onHeaderReleased(header, extentPx, extentPx * 3);
            }
            setState(RefreshState.Refreshing);
            animateSpinner(extentPx);
            startRefresh();
        } else if (state == RefreshState.ReleaseToLoad) {
            if (multiListener != null) {
                multiListener.onFooterReleased(footer, extentPx, extentPx * 3);
            }
            setState(RefreshState.Loading);
            animateSpinner(-extentPx);
            startLoadMore();
        } else {
            setState(RefreshState.None);
            animateSpinner(0);
        }
    }

    private void startRefresh() {
        if (multiListener != null) {
            multiListener.onHeaderStartAnimator(header, extentPx, extentPx * 3);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        if (multiListener != null) {
            multiListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (multiListener != null) {
            multiListener.onFooterStartAnimator(footer, extentPx, extentPx * 3);
        }
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        if (multiListener != null) {
            multiListener.onLoadMore(this);
        }
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData;
    }

    /** Whether the view, or a child of it, can still scroll in the direction (-1 up, 1 down). */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        if (oldState == newState) {
            return;
        }
        state = newState;
        showTexts();
        if (multiListener != null) {
            multiListener.onStateChanged(this, oldState, newState);
        }
    }

    private void showTexts() {
        switch (state) {
            case ReleaseToRefresh:
                header.setText("释放立即刷新");
                break;
            case Refreshing:
                header.setText("正在刷新...");
                break;
            case RefreshFinish:
                header.setText("刷新完成");
                break;
            default:
                header.setText("下拉可以刷新");
                break;
        }
        if (noMoreData) {
            footer.setText("没有更多数据了");
        } else if (state == RefreshState.Loading) {
            footer.setText("正在加载...");
        } else if (state == RefreshState.ReleaseToLoad) {
            footer.setText("释放立即加载");
        } else {
            footer.setText("上拉加载更多");
        }
    }

    private void moveSpinner(int offset, boolean isDragging) {
        spinner = offset;
        applySpinner();
        if (multiListener != null) {
            if (offset >= 0) {
                multiListener.onHeaderMoving(header, isDragging, offset / (float) extentPx, offset, extentPx, extentPx * 3);
            }
            if (offset <= 0) {
                multiListener.onFooterMoving(footer, isDragging, -offset / (float) extentPx, -offset, extentPx, extentPx * 3);
            }
        }
    }

    private void applySpinner() {
        if (content != null) {
            content.setTranslationY(spinner);
        }
        header.setTranslationY(spinner);
        footer.setTranslationY(spinner);
    }

    private void animateSpinner(int to) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(spinner, to);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        animator.start();
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        footer.setVisibility(enabled ? VISIBLE : GONE);
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        showTexts();
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.Refreshing) {
                    if (multiListener != null) {
                        multiListener.onHeaderFinish(header, true);
                    }
                    setState(RefreshState.RefreshFinish);
                    setState(RefreshState.None);
                    animateSpinner(0);
                }
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            if (multiListener != null) {
                multiListener.onFooterFinish(footer, true);
            }
            setState(RefreshState.LoadFinish);
            setState(RefreshState.None);
            animateSpinner(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    /** The text shown above the content. */
    private static final class Header extends TextView implements RefreshHeader {
        Header(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextColor(Color.GRAY);
            setTextSize(14);
        }
    }

    /** The text shown below the content. */
    private static final class Footer extends TextView implements RefreshFooter {
        Footer(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextColor(Color.GRAY);
            setTextSize(14);
        }
    }
}
