package unnamed;

import android.graphics.Matrix;
import android.view.View;

/**
 * Only for API 29 and above. Each override calls the matching View method directly, since these
 * methods are public from Android 10 on.
 */
@RequiresApi(29)
public class ViewUtilsApi29 extends ViewUtilsApi23 {

    @Override
    public float getTransitionAlpha(@NonNull2 View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public void setLeftTopRightBottom(@NonNull2 View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public void setTransitionAlpha(@NonNull2 View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public void setTransitionVisibility(@NonNull2 View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }

    @Override
    public void transformMatrixToGlobal(@NonNull2 View view, @NonNull2 Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public void transformMatrixToLocal(@NonNull2 View view, @NonNull2 Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    @Override
    public void setAnimationMatrix(@NonNull2 View view, @Nullable Matrix matrix) {
        view.setAnimationMatrix(matrix);
    }
}
