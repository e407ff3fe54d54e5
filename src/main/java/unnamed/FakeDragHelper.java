package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Helper class for simulating a drag event on a {@link ViewPager2}.
 */
public final class FakeDragHelper {
    public final ViewPager2 viewPager;

    public final ScrollEventAdapter scrollEventAdapter;

    /**
     * Created lazily by ensureVelocityTracker. dispatchMotionEvent must not run before
     * beginFakeDrag has set it.
     */
    public VelocityTracker velocityTracker;

    public int maximumVelocity;

    /**
     * Holds the total requested drag as a float. accumulatedOffset holds the whole pixels already
     * scrolled, so rounding remainders carry into the next call.
     */
    public float dragOffset;

    public long dragStartTime;

    public int accumulatedOffset;

    public final RecyclerView recyclerView;

    public FakeDragHelper(
            ViewPager2 viewPager,
            ScrollEventAdapter scrollEventAdapter,
            RecyclerView recyclerView
    ) {
        this.viewPager = viewPager;
        this.scrollEventAdapter = scrollEventAdapter;
        this.recyclerView = recyclerView;
    }

    public final void dispatchMotionEvent(long dragTime, int action, float dx, float dy) {
        // These events only feed the velocity tracker and are recycled at once. They are never
        // delivered to a view. All of them share dragStartTime as their down time.
        MotionEvent ev = MotionEvent.obtain(dragStartTime, dragTime, action, dx, dy, 0);
        velocityTracker.addMovement(ev);
        ev.recycle();
    }

    @UiThread
    public boolean beginFakeDrag() {
        if (scrollEventAdapter.isDragging()) {
            // Can't fake drag when a real drag is in progress
            return false;
        }

        // Reset so a new drag never inherits offsets from the previous one.
        accumulatedOffset = 0;
        dragOffset = 0;
        dragStartTime = SystemClock.uptimeMillis();

        ensureVelocityTracker();

        scrollEventAdapter.notifyBeginFakeDrag();
        if (!scrollEventAdapter.isIdle()) {
            // Stop any ongoing settling
            recyclerView.stopScroll();
        }
        // The DOWN event anchors the velocity samples at position 0,0 and time dragStartTime.
        dispatchMotionEvent(dragStartTime, MotionEvent.ACTION_DOWN, 0, 0);
        return true;
    }

    public final void ensureVelocityTracker() {
        // Create the tracker on first use, otherwise reset it
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
            ViewConfiguration vc = ViewConfiguration.get(viewPager.getContext());
            maximumVelocity = vc.getScaledMaximumFlingVelocity();
        } else {
            velocityTracker.clear();
        }
    }

    @UiThread
    public boolean endFakeDrag() {
        if (!scrollEventAdapter.isFakeDragging()) {
            // Can't end a fake drag if we're not fake-dragging
            return false;
        }

        // Notify that the fake drag is ending
        scrollEventAdapter.notifyEndFakeDrag();
        VelocityTracker velocityTracker = this.velocityTracker;
        // Velocity is in pixels per second, capped at the platform's maximum fling velocity.
        velocityTracker.computeCurrentVelocity(1000 /* units */, maximumVelocity);
        int xVelocity = (int) velocityTracker.getXVelocity();
        int yVelocity = (int) velocityTracker.getYVelocity();

        if (!recyclerView.fling(xVelocity, yVelocity)) {
            // If the fling wasn't started, snap to the nearest page directly
            snapToPage();
        }
        return true;
    }

    @UiThread
    public boolean fakeDragBy(float offsetPxFloat) {
        if (!scrollEventAdapter.isFakeDragging()) {
            // Can't fake drag by an offset if we're not fake-dragging
            return false;
        }

        // Subtracted because a positive drag offset scrolls the content the opposite way. Example:
        // three calls of 0.4 give dragOffset -0.4, -0.8, -1.2 and scroll steps 0, -1, 0. Total
        // scrolling stays within half a pixel of dragOffset.
        dragOffset -= offsetPxFloat;
        int offsetPx = Math.round(dragOffset - accumulatedOffset);
        accumulatedOffset += offsetPx;

        long time = SystemClock.uptimeMillis();

        boolean isHorizontal = viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL;
        int offsetX = isHorizontal ? offsetPx : 0;
        int offsetY = isHorizontal ? 0 : offsetPx;
        // The motion event uses the unrounded total, so the tracked velocity follows the exact
        // requested drag.
        float x = isHorizontal ? dragOffset : 0;
        float y = isHorizontal ? 0 : dragOffset;

        recyclerView.scrollBy(offsetX, offsetY);
        dispatchMotionEvent(time, MotionEvent.ACTION_MOVE, x, y);
        return true;
    }

    /**
     * Settles on the nearest page with the snap helper attached to the RecyclerView (ViewPager2's
     * own snapToPage is package-private).
     */
    public void snapToPage() {
        if (!(recyclerView.getOnFlingListener() instanceof SnapHelper)) {
            return;
        }
        SnapHelper snapHelper = (SnapHelper) recyclerView.getOnFlingListener();
        View view = snapHelper.findSnapView(recyclerView.getLayoutManager());
        if (view != null) {
            int[] distance = snapHelper.calculateDistanceToFinalSnap(recyclerView.getLayoutManager(), view);
            if (distance[0] != 0 || distance[1] != 0) {
                recyclerView.smoothScrollBy(distance[0], distance[1]);
            }
        }
    }

    public boolean isFakeDragging() {
        return scrollEventAdapter.isFakeDragging();
    }
}
