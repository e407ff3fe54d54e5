/*
 * Maps animation progress to scroll progress: MODE_QUICK uses a quadratic ease-out, and any other
 * mode a scaled exponential curve.
 */
package unnamed;

import android.view.animation.Interpolator;

/**
 * Interpolators for scrolling.
 */
public class ScrollInterpolator implements Interpolator {
    public static int MODE_LINEAR = 0;
    public static int MODE_QUICK = 1;
    public static final float SCALE_FACTOR = 8f;
    /**
     * Chosen so that NORMALIZATION * exponentialCurve(1) equals 1; OFFSET is what float rounding
     * leaves of 1 minus that product, near zero.
     */
    public static final float NORMALIZATION = 1.0f / exponentialCurve(1f);
    public static final float OFFSET = 1.0f - NORMALIZATION * exponentialCurve(1f);
    public int mode;

    public ScrollInterpolator(int mode) {
        this.mode = mode;
    }

    public static float exponentialCurve(float input) {
        float scaledInput = SCALE_FACTOR * input;
        // Below 1/8 of the input range the curve is x - (1 - e^-x), which is 0 at input 0.
        if (scaledInput < 1f) {
            return scaledInput - (1f - (float) Math.exp(-scaledInput));
        }
        // 0.36787945 is e^-1 and 0.63212055 is 1 - e^-1
        return (1 - (float) Math.exp(1 - scaledInput)) * 0.63212055f + 0.36787945f;
    }

    @Override
    public float getInterpolation(float input) {
        if (mode == MODE_QUICK) {
            final float t = input - 1.0f;
            // Example: input 0.5 gives t = -0.5, so the result is 1 - 0.25 = 0.75.
            return 1.0f - t * t;
        } else {
            float etx = NORMALIZATION * exponentialCurve(input);
            return etx > 0 ? etx + OFFSET : etx;
        }
    }
}
