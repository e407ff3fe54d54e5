/*
 * Stand-in for the RongCloud IM kit's pull-to-refresh layout (io.rong.imkit.widget.refresh
 * .SmartRefreshLayout), which the registry does not serve. A vertical layout around its content:
 * dragging down at the top of the content shows the header and refreshes, dragging up at its end
 * shows the footer and loads more, until the matching finish call hides them again.
 */
package io.rong.imkit.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import io.rong.imkit.widget.refresh.api.RefreshLayout;
import io.rong.imkit.widget.refresh.listener.OnLoadMoreListener;
import io.rong.imkit.widget.refresh.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private View header;
    private View footer;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public RefreshLayout setRefreshHeader(View view) {
        if (header != null) {
            removeView(header);
        }
        header = view;
        header.setVisibility(GONE);
        addView(header, 0);
        return this;
    }

    public RefreshLayout setRefreshFooter(View view) {
        if (footer != null) {
            removeView(footer);
        }
        footer = view;
        footer.setVisibility(GONE);
        addView(footer);
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        return this;
    }

    /**
     * The header is hidden at once, with no animation or delay; the library's layout animates it
     * back.
     */
    @Override
    public RefreshLayout finishRefresh() {
        if (header != null) {
            header.setVisibility(GONE);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (footer != null) {
            footer.setVisibility(GONE);
        }
        return this;
    }

    /** The first child that is neither header nor footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    /**
     * This always returns false, so the layout never takes over the drag, and neither header nor
     * content moves with the finger. The library's layout drags them and springs them back.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 3;
            View content = content();
            if (dy > slop && onRefreshListener != null && !visible(header)
                    && (content == null || !content.canScrollVertically(-1))) {
                show(header);
                onRefreshListener.onRefresh(this);
            } else if (dy < -slop && onLoadMoreListener != null && !visible(footer)
                    && (content == null || !content.canScrollVertically(1))) {
                show(footer);
                onLoadMoreListener.onLoadMore(this);
            }
        }
        return false;
    }

    private static boolean visible(View view) {
        return view != null && view.getVisibility() == VISIBLE;
    }

    private static void show(View view) {
        if (view != null) {
            view.setVisibility(VISIBLE);
        }
    }
}
