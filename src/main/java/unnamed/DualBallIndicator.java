/*
 * Draws two balls moving in a loop. createAnimators builds, starts and returns a horizontal and a
 * vertical animator for each ball, whose listeners write positions into xOffsets and yOffsets and
 * ask for a redraw. draw translates the canvas to each stored position and paints a circle of
 * radius width/10 there.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public class DualBallIndicator extends IndicatorBase {

    /**
     * Slot 0 and 1 hold each ball's centre; both stay 0 until the first update.
     */
    public float[] xOffsets = new float[2];
    public float[] yOffsets = new float[2];

    @Override
    public List<Animator> createAnimators() {
        List<Animator> animators = new ArrayList<>();
        float xEdge = getWidth() / 6;
        float yEdge = getWidth() / 6;
        for (int i = 0; i < 2; i++) {
            // Example for width and height 600: edge 100, ball 0 runs x 100→500→300→100 and y
            // 100→100→300→100, while ball 1 runs x 500→100→300→500 and y 500→500→300→500; four
            // values give three legs of about 333 ms.
            ValueAnimator va = ValueAnimator.ofFloat(xEdge, getWidth() - xEdge, getWidth() / 2, xEdge);
            if (i == 1) {
                va = ValueAnimator.ofFloat(getWidth() - xEdge, xEdge, getWidth() / 2, getWidth() - xEdge);
            }
            ValueAnimator verticalVa = ValueAnimator.ofFloat(yEdge, yEdge, getHeight() / 2, yEdge);
            if (i == 1) {
                verticalVa = ValueAnimator.ofFloat(getHeight() - yEdge, getHeight() - yEdge, getHeight() / 2, getHeight() - yEdge);
            }

            final int index = i;
            va.setDuration(1000);
            va.setInterpolator(new LinearInterpolator());
            // -1 is ValueAnimator.INFINITE, so the motion repeats until cancelled.
            va.setRepeatCount(-1);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    xOffsets[index] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            va.start();

            verticalVa.setDuration(1000);
            verticalVa.setInterpolator(new LinearInterpolator());
            verticalVa.setRepeatCount(-1);
            verticalVa.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    yOffsets[index] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            verticalVa.start();

            animators.add(va);
            animators.add(verticalVa);
        }
        return animators;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        for (int i = 0; i < 2; i++) {
            canvas.save();
            canvas.translate(xOffsets[i], yOffsets[i]);
            canvas.drawCircle(0, 0, getWidth() / 10, paint);
            canvas.restore();
        }
    }
}
