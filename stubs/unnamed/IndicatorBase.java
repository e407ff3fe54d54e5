/*
 * Stand-in for the loading-indicator base of AVLoadingIndicatorView 1.x (its
 * BaseIndicatorController), which the registry does not serve; only the members that the
 * indicators use are here.
 */
package unnamed;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

/**
 * Draws one loading animation onto the view it is set on.
 */
public abstract class IndicatorBase {
    private View target;

    public void setTarget(View target) {
        this.target = target;
    }

    public View getTarget() {
        return target;
    }

    public int getWidth() {
        return target.getWidth();
    }

    public int getHeight() {
        return target.getHeight();
    }

    public void postInvalidate() {
        target.postInvalidate();
    }

    /** Draws the current frame. */
    public abstract void draw(Canvas canvas, Paint paint);

    /** Makes and starts the animators that move the frame. */
    public abstract List<Animator> createAnimators();
}
