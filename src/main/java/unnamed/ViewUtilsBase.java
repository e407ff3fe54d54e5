package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base of the per-API view helpers behind {@link ViewUtils}: the alpha calls are left to the
 * subclasses; visibility, matrices and bounds are done here with public View calls.
 */
public abstract class ViewUtilsBase {

    public abstract float getTransitionAlpha(@NonNull View view);

    public abstract void setTransitionAlpha(@NonNull View view, float alpha);

    public abstract void saveNonTransitionAlpha(@NonNull View view);

    public abstract void clearNonTransitionAlpha(@NonNull View view);

    /** Sets the visibility plainly; subclasses set it without the usual notifications where they can. */
    public void setTransitionVisibility(@NonNull View view, int visibility) {
        view.setVisibility(visibility);
    }

    /** Pre-multiplies by the view's transforms up to the root, giving view-to-window coordinates. */
    public void transformMatrixToGlobal(@NonNull View view, @NonNull Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View vp = (View) parent;
            transformMatrixToGlobal(vp, matrix);
            matrix.preTranslate(-vp.getScrollX(), -vp.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }

    /** The inverse of transformMatrixToGlobal: window-to-view coordinates. */
    public void transformMatrixToLocal(@NonNull View view, @NonNull Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View vp = (View) parent;
            transformMatrixToLocal(vp, matrix);
            matrix.postTranslate(vp.getScrollX(), vp.getScrollY());
        }
        matrix.postTranslate(-view.getLeft(), -view.getTop());
        Matrix inverted = new Matrix();
        if (!view.getMatrix().isIdentity() && view.getMatrix().invert(inverted)) {
            matrix.postConcat(inverted);
        }
    }

    /**
     * Applies a translate/rotate/scale matrix through the view's own properties (pivot at 0,0); a
     * null or identity matrix resets them.
     */
    public void setAnimationMatrix(@NonNull View view, @Nullable Matrix matrix) {
        if (matrix == null || matrix.isIdentity()) {
            view.setPivotX(view.getWidth() / 2f);
            view.setPivotY(view.getHeight() / 2f);
            view.setTranslationX(0);
            view.setTranslationY(0);
            view.setScaleX(1);
            view.setScaleY(1);
            view.setRotation(0);
            return;
        }
        float[] values = new float[9];
        matrix.getValues(values);
        float sin = values[Matrix.MSKEW_Y];
        float cos = (float) Math.sqrt(1 - sin * sin) * (values[Matrix.MSCALE_X] < 0 ? -1 : 1);
        view.setPivotX(0);
        view.setPivotY(0);
        view.setTranslationX(values[Matrix.MTRANS_X]);
        view.setTranslationY(values[Matrix.MTRANS_Y]);
        view.setRotation((float) Math.toDegrees(Math.atan2(sin, cos)));
        view.setScaleX(values[Matrix.MSCALE_X] / cos);
        view.setScaleY(values[Matrix.MSCALE_Y] / cos);
    }

    /** Moves the view's bounds without a layout pass. */
    public void setLeftTopRightBottom(@NonNull View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }
}
