/*
 * Static facade that picks, once at class load, a ViewUtilsApi29 instance on API 29 and above or a
 * ViewUtilsApi23 instance otherwise, and forwards the transition helpers to it. It also offers two
 * Property objects for animators, plus direct calls to the platform overlay and window id.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;
import android.view.ViewOverlay;
import android.view.WindowId;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

/**
 * Utilities for view manipulation.
 */
public class ViewUtils {
    public static final String TAG = "ViewUtils";
    /**
     * Assigned only in the static block below, before any method of this class can run.
     */
    public static ViewUtilsBase impl;
    static {
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new ViewUtilsApi29();
        } else {
            impl = new ViewUtilsApi23();
        }
    }

    public static void setTransitionVisibility(@NonNull View view, int visibility) {
        // Each forwarding method adds no checks of its own, so behavior per API level is whatever
        // impl does.
        impl.setTransitionVisibility(view, visibility);
    }

    public static void setLeftTopRightBottom(@NonNull View view, int left, int top, int right, int bottom) {
        impl.setLeftTopRightBottom(view, left, top, right, bottom);
    }

    public static void setAnimationMatrix(@NonNull View view, @Nullable Matrix matrix) {
        impl.setAnimationMatrix(view, matrix);
    }

    public static void saveNonTransitionAlpha(@NonNull View view) {
        impl.saveNonTransitionAlpha(view);
    }

    public static void setTransitionAlpha(@NonNull View view, float alpha) {
        impl.setTransitionAlpha(view, alpha);
    }

    public static float getTransitionAlpha(@NonNull View view) {
        return impl.getTransitionAlpha(view);
    }

    public static void clearNonTransitionAlpha(@NonNull View view) {
        impl.clearNonTransitionAlpha(view);
    }

    public static void transformMatrixToGlobal(@NonNull View view, @NonNull Matrix matrix) {
        impl.transformMatrixToGlobal(view, matrix);
    }

    public static void transformMatrixToLocal(@NonNull View view, @NonNull Matrix matrix) {
        impl.transformMatrixToLocal(view, matrix);
    }

    /**
     * Animating this property drives getTransitionAlpha and setTransitionAlpha on the chosen impl;
     * set unboxes the Float, so a null value throws NullPointerException.
     */
    public static final Property<View, Float> translationAlphaProperty = new Property<View, Float>(Float.class, "translationAlpha") {
        public Float get(View object) {
            return ViewUtils.getTransitionAlpha(object);
        }

        public void set(View object, Float value) {
            ViewUtils.setTransitionAlpha(object, value);
        }
    };

    /**
     * Goes through ViewCompat rather than impl; setting a null Rect removes the view's clip.
     */
    public static final Property<View, Rect> clipBoundsProperty = new Property<View, Rect>(Rect.class, "clipBounds") {
        public Rect get(View object) {
            return ViewCompat.getClipBounds(object);
        }

        public void set(View object, Rect value) {
            ViewCompat.setClipBounds(object, value);
        }
    };

    /**
     * The view's own overlay and window id (the platform classes, public since API 18).
     */
    public static ViewOverlay getOverlay(@NonNull View view) {

        return view.getOverlay();
    }

    /**
     * Returns the view's WindowId, which is null while the view is not attached to a window.
     */
    public static WindowId getWindowOverlay(@NonNull View view) {

        return view.getWindowId();
    }
}
