/*
 * Carries nested-scroll events from one child view to the ancestor that agreed to take them.
 * startNestedScrollWithType walks up the parents and keeps the first one that accepts, in a slot
 * chosen by type 0 or 1. The dispatch methods then forward scroll and fling amounts to that stored
 * parent until stopNestedScrollWithType clears the slot. Every dispatch and every start returns
 * false while nestedScrollingEnabled is off. Window offsets report how far the view moved on
 * screen while the parent handled the event.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewParentCompat;

public class NestedScrollingChildHelper {
    /**
     * Parent slot for type 1, written only through setNestedScrollParent.
     */
    public ViewParent nonTouchParent;

    /**
     * Parent slot for type 0, which the methods without a type argument use.
     */
    public ViewParent touchParent;
    /**
     * Gate checked first by every dispatch and by the start walk; it starts false.
     */
    public boolean nestedScrollingEnabled;
    public final View view;
    /**
     * Two-element scratch array, made on first use and reused as the consumed array when a caller
     * passes none.
     */
    public int[] tempNestedScrollOffset;

    public NestedScrollingChildHelper(@NonNull View view) {
        this.view = view;
    }

    /**
     * Flings always go to the type 0 parent; the parent's answer is returned, or false when no
     * parent is stored.
     */
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        if (!isNestedScrollingEnabled()) return false;

        ViewParent parent = getNestedScrollParent(0);
        if (parent != null) {
            return ViewParentCompat.onNestedFling(parent, this.view, velocityX, velocityY, consumed);
        } else {
            return false;
        }
    }

    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        if (!isNestedScrollingEnabled()) return false;

        ViewParent parent = getNestedScrollParent(0);
        if (parent != null) {
            return ViewParentCompat.onNestedPreFling(parent, this.view, velocityX, velocityY);
        } else {
            return false;
        }
    }

    /**
     * Offers dx and dy to the parent before the child scrolls; returns true only if the parent
     * took some of either axis.
     */
    public boolean dispatchNestedPreScrollWithType(int dx, int dy, @Nullable int[] consumed,
                                      @Nullable int[] offsetInWindow, int type) {
        if (!isNestedScrollingEnabled()) return false;
        ViewParent parent = getNestedScrollParent(type);
        if (parent == null) return false;
        // A zero move skips the parent entirely and only resets offsetInWindow.
        if (dx != 0 || dy != 0) {
            int startX = 0;
            int startY = 0;
            // The window position is recorded first so the movement caused by the parent can be
            // measured afterwards.
            if (offsetInWindow != null) {
                this.view.getLocationInWindow(offsetInWindow);
                startX = offsetInWindow[0];
                startY = offsetInWindow[1];
            }

            // With no caller array the shared scratch array is used, so its values hold only until
            // the next dispatch.
            if (consumed == null) {
                consumed = getTempOffsetArray();
            }

            // Zeroed so the test below sees only what this parent reports.
            consumed[0] = 0;
            consumed[1] = 0;
            ViewParentCompat.onNestedPreScroll(parent, this.view, dx, dy, consumed, type);
            // The offset becomes the view's movement: at y 300 before and y 260 after,
            // offsetInWindow[1] ends as -40.
            if (offsetInWindow != null) {
                this.view.getLocationInWindow(offsetInWindow);
                offsetInWindow[0] -= startX;
                offsetInWindow[1] -= startY;
            }

            return consumed[0] != 0 || consumed[1] != 0;
        }

        if (offsetInWindow != null) {
            offsetInWindow[0] = 0;
            offsetInWindow[1] = 0;
        }

        return false;
    }

    /**
     * Reports what the child scrolled itself and what it left over; returns true whenever the
     * parent was called, whether or not the parent used anything.
     */
    public final boolean dispatchNestedScrollInternal(int dxConsumed, int dyConsumed, int dxUnconsumed,
                                                 int dyUnconsumed, @Nullable int[] offsetInWindow, int type, @Nullable int[] consumed) {
        if (isNestedScrollingEnabled()) {
            ViewParent parent = getNestedScrollParent(type);
            if (parent == null) {
                return false;
            } else {
                // All four amounts at zero means nothing to report, so the parent is not called
                // and the offset is reset.
                if (dxConsumed == 0 && dyConsumed == 0 && dxUnconsumed == 0 && dyUnconsumed == 0) {
                    if (offsetInWindow != null) {
                        offsetInWindow[0] = 0;
                        offsetInWindow[1] = 0;
                    }

                    return false;
                } else {
                    int startX = 0;
                    int startY = 0;
                    if (offsetInWindow != null) {
                        this.view.getLocationInWindow(offsetInWindow);
                        startX = offsetInWindow[0];
                        startY = offsetInWindow[1];
                    }

                    // Only the scratch array is zeroed here; a caller's array is handed on holding
                    // whatever it already contains.
                    if (consumed == null) {
                        consumed = this.getTempOffsetArray();
                        consumed[0] = 0;
                        consumed[1] = 0;
                    }

                    ViewParentCompat.onNestedScroll(parent, this.view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
                    if (offsetInWindow != null) {
                        this.view.getLocationInWindow(offsetInWindow);
                        offsetInWindow[0] -= startX;
                        offsetInWindow[1] -= startY;
                    }

                    return true;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Maps a type to its slot; any type other than 0 or 1 has no parent, so dispatches of that
     * type return false.
     */
    public final ViewParent getNestedScrollParent(int type) {
        switch (type) {
            case 0:
                return this.touchParent;
            case 1:
                return this.nonTouchParent;
            default:
                return null;
        }
    }

    /**
     * Allocates once and returns the same array on every later call.
     */
    public final int[] getTempOffsetArray() {
        tempNestedScrollOffset =
                tempNestedScrollOffset == null ? new int[2] : tempNestedScrollOffset;
        return tempNestedScrollOffset;
    }

    /**
     * Whether the flag is being turned on or off, a scroll in progress is stopped first through
     * ViewCompat when the flag was already on.
     */
    public void setNestedScrollingEnabled(boolean enable) {
        if (this.nestedScrollingEnabled) {
            ViewCompat.stopNestedScroll(this.view);
        }

        this.nestedScrollingEnabled = enable;
    }

    /**
     * Types other than 0 and 1 are ignored.
     */
    public final void setNestedScrollParent(int type, ViewParent parent) {
        switch (type) {
            case 0:
                this.touchParent = parent;
                break;
            case 1:
                this.nonTouchParent = parent;
        }
    }

    /**
     * A parent already stored for this type counts as success, so repeated starts do not walk the
     * ancestors again.
     */
    public boolean startNestedScrollWithType(int axes, int type) {
        if (this.hasNestedScrollingParentWithType(type)) {
            return true;
        }
        if (isNestedScrollingEnabled()) {
            ViewParent parent = this.view.getParent();
            // 向上查找能够接受嵌套滚动的父布局
            View child = this.view;

            // child tracks the ancestor just below parent, so each parent is told which of its own
            // children holds the scrolling view.
            while(parent != null) {
                // The first parent that accepts is stored before it receives
                // onNestedScrollAccepted, and the walk stops there.
                if (ViewParentCompat.onStartNestedScroll(parent, child, this.view, axes, type)) {
                    this.setNestedScrollParent(type, parent);
                    ViewParentCompat.onNestedScrollAccepted(parent, child, this.view, axes, type);
                    return true;
                }

                // Parents that are not Views leave child unchanged.
                if (parent instanceof View) {
                    child = (View)parent;
                }

                parent = parent.getParent();
            }
        }

        return false;
    }

    /**
     * Tells the stored parent the scroll ended and clears the slot, so the next start searches
     * again; does nothing when no parent is stored.
     */
    public void stopNestedScrollWithType(int type) {
        ViewParent parent = this.getNestedScrollParent(type);
        if (parent != null) {
            ViewParentCompat.onStopNestedScroll(parent, this.view, type);
            this.setNestedScrollParent(type, null);
        }
    }

    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow) {
        return dispatchNestedPreScrollWithType(dx, dy, consumed, offsetInWindow, 0);
    }

    /**
     * Same work as dispatchNestedScrollInternal, with its result dropped.
     */
    public void dispatchNestedScrollWithOffset(int dxConsumed, int dyConsumed, int dxUnconsumed,
                                      int dyUnconsumed, @Nullable int[] offsetInWindow, int type, @Nullable int[] consumed) {
        dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
    }

    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed,
                                      int dyUnconsumed, @Nullable int[] offsetInWindow) {
        return dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0, null);
    }

    public boolean dispatchNestedScrollWithType(int dxConsumed, int dyConsumed, int dxUnconsumed,
                                                int dyUnconsumed, @Nullable int[] offsetInWindow, int type) {
        return dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, null);
    }

    public boolean hasNestedScrollingParent() {
        return hasNestedScrollingParentWithType(0);
    }

    public boolean hasNestedScrollingParentWithType(int type) {
        return getNestedScrollParent(type) != null;
    }

    public boolean isNestedScrollingEnabled() {
        return this.nestedScrollingEnabled;
    }

    /**
     * Both detach hooks end the nested scroll through ViewCompat on the helper's own view.
     */
    public void onDetachedFromWindow() {
        ViewCompat.stopNestedScroll(this.view);
    }

    public void onViewDetached(@NonNull View v) {
        ViewCompat.stopNestedScroll(this.view);
    }


    public boolean startNestedScroll(int axes) {
        return startNestedScrollWithType(axes, 0);
    }

    public void stopNestedScroll() {
        stopNestedScrollWithType(0);
    }
}
