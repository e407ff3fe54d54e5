package unnamed;

import android.view.animation.Interpolator;

/**
 * An interpolator that can also tell how fast the value moves at the current point.
 */
public abstract class MotionInterpolatorBase implements Interpolator {
    public abstract float getVelocity();
}
