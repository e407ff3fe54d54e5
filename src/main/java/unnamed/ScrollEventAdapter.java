package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Follows the scroll state of a pager's RecyclerView for FakeDragHelper (ViewPager2's own is
 * package-private): idle, dragging or settling, where a fake drag counts as dragging from
 * notifyBeginFakeDrag until notifyEndFakeDrag.
 */
public final class ScrollEventAdapter extends RecyclerView.OnScrollListener {
    public final RecyclerView recyclerView;

    public int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    public boolean fakeDragging;

    public ScrollEventAdapter(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // a fake drag scrolls with scrollBy, which the RecyclerView does not report as a drag
        if (!fakeDragging) {
            scrollState = newState;
        }
    }

    public void notifyBeginFakeDrag() {
        fakeDragging = true;
        scrollState = RecyclerView.SCROLL_STATE_DRAGGING;
    }

    public void notifyEndFakeDrag() {
        fakeDragging = false;
        scrollState = recyclerView.getScrollState();
    }

    public boolean isFakeDragging() {
        return fakeDragging;
    }

    public boolean isDragging() {
        return scrollState == RecyclerView.SCROLL_STATE_DRAGGING;
    }

    public boolean isIdle() {
        return scrollState == RecyclerView.SCROLL_STATE_IDLE;
    }
}
