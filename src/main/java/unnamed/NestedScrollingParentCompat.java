package unnamed;

import android.view.View;

public interface NestedScrollingParentCompat {
    boolean onStartNestedScroll(@NonNull2 View child, @NonNull2 View target, int nestedScrollAxes);

    void onNestedScrollAccepted(@NonNull2 View child, @NonNull2 View target, int nestedScrollAxes);

    void onStopNestedScroll(@NonNull2 View target);

    void onNestedScroll(@NonNull2 View target, int dxConsumed, int dyConsumed,
                        int dxUnconsumed, int dyUnconsumed);

    void onNestedPreScroll(@NonNull2 View target, int dx, int dy, @NonNull2 int[] consumed);

    boolean onNestedFling(@NonNull2 View target, float velocityX, float velocityY, boolean consumed);

    boolean onNestedPreFling(@NonNull2 View target, float velocityX, float velocityY);

    public int getNestedScrollAxes();
}
