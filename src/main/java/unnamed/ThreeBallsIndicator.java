/*
 * Animates three stroked rings that chase each other around one triangle inside the view.
 * createAnimators gives each ball an X and a Y animator with four keyframes and the same 2000 ms
 * linear, endlessly repeating timing. Their update listeners write into translateX and translateY
 * and request a redraw, and draw paints a ring at each stored position.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public class ThreeBallsIndicator extends IndicatorBase {

    public float[] translateX = new float[3];
    public float[] translateY = new float[3];

    @Override
    public List<Animator> createAnimators() {
        List<Animator> animators = new ArrayList<>();
        // Padding is a fifth of the width on both axes; in a 100 by 100 view it is 20, giving
        // corners (50,20), (80,80) and (20,80).
        final float paddingX = getWidth() / 5;
        final float paddingY = getWidth() / 5;
        // each ball follows the same looping path, starting from a different point
        for (int i = 0; i < 3; i++) {
            ValueAnimator animatorX =
                ValueAnimator.ofFloat(getWidth() / 2, getWidth() - paddingX, paddingX, getWidth() / 2);
            // Ball 0 starts at the top corner, ball 1 at the bottom right and ball 2 at the bottom
            // left; all visit the corners in the same order, so they stay one corner, about 667
            // ms, apart.
            if (i == 1) {
                animatorX =
                    ValueAnimator.ofFloat(getWidth() - paddingX, paddingX, getWidth() / 2, getWidth() - paddingX);
            }
            if (i == 2) {
                animatorX =
                    ValueAnimator.ofFloat(paddingX, getWidth() / 2, getWidth() - paddingX, paddingX);
            }

            ValueAnimator animatorY =
                ValueAnimator.ofFloat(paddingY, getHeight() - paddingY, getHeight() - paddingY, paddingY);
            if (i == 1) {
                animatorY =
                    ValueAnimator.ofFloat(getHeight() - paddingY, getHeight() - paddingY, paddingY, getHeight() - paddingY);
            }
            if (i == 2) {
                animatorY =
                    ValueAnimator.ofFloat(getHeight() - paddingY, paddingY, getHeight() - paddingY, getHeight() - paddingY);
            }

            animatorX.setDuration(2000);
            animatorX.setInterpolator(new LinearInterpolator());
            // -1 is ValueAnimator.INFINITE, so the loop only ends if the animator is cancelled;
            // the last keyframe equals the first, so each repeat continues without a jump.
            animatorX.setRepeatCount(-1);
            // Copied to a final local so both listeners can capture this ball's slot in the
            // arrays.
            final int index = i;
            animatorX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    translateX[index] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            // Each animator is started here as well as returned in the list.
            animatorX.start();
            animatorY.setDuration(2000);
            animatorY.setInterpolator(new LinearInterpolator());
            animatorY.setRepeatCount(-1);
            animatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    translateY[index] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            animatorY.start();
            animators.add(animatorX);
            animators.add(animatorY);
        }
        return animators;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < 3; i++) {
            // save and restore keep each translate from adding onto the next ball's offset.
            canvas.save();
            canvas.translate(translateX[i], translateY[i]);
            // The radius is a tenth of the width, 10 in the 100-wide example; until the animators
            // first update, both offsets are 0 and the rings sit at the top-left corner.
            canvas.drawCircle(0, 0, getWidth() / 10, paint);
            canvas.restore();
        }
    }
}
