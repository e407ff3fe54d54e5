/*
 * Callbacks a parent view implements to take part in nested scrolling started by a descendant. It
 * accepts or refuses a scroll on given axes, consumes part of each scroll or fling before or after
 * the target, and reports its current axes.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public interface NestedScrollingParentCompat {
    boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int nestedScrollAxes);

    void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int nestedScrollAxes);

    void onStopNestedScroll(@NonNull View target);

    void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed,
                        int dxUnconsumed, int dyUnconsumed);

    void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed);

    boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed);

    boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY);

    public int getNestedScrollAxes();
}
