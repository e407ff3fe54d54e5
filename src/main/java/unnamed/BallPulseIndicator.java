/*
 * Draws three circles in a row that bounce up and back, each driven by its own endlessly repeating
 * ValueAnimator with a staggered start. The update listeners in createAnimators write each
 * circle's current y offset into translateYs and ask for a redraw; draw reads those offsets to
 * place the circles. Sizes come from the view width, so three diameters plus two 4-unit gaps fill
 * it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class BallPulseIndicator extends IndicatorBase {
    public float[] translateYs = new float[3];

    @Override
    public List<Animator> createAnimators() {
        List<Animator> animators = new ArrayList<>();
        // Width minus two 4-unit gaps, split into six radii (three diameters). For example, a
        // width of 68 gives a radius of 10.
        final float radius = (getWidth() - 8f) / 6f;

        // Start delays of 70, 140 and 210 ms, so the circles bounce one after another.
        int[] delays = new int[]{
                (int) (0.07 * 1000),
                (int) (0.14 * 1000),
                (int) (0.21 * 1000)};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            // Each circle goes from mid-height, up by one diameter, and back down over 600 ms; a
            // repeat count of -1 repeats forever.
            ValueAnimator animator = ValueAnimator.ofFloat(getHeight() / 2, getHeight() / 2 - 2 * radius, getHeight() / 2);
            animator.setDuration(600);
            animator.setRepeatCount(-1);
            animator.setStartDelay(delays[i]);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    translateYs[index] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            animator.start();
            animators.add(animator);
        }
        return animators;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        final float radius = (getWidth() - 8f) / 6f;
        final float centerX = getWidth() / 2;
        // x of the leftmost circle's center: one diameter plus one gap left of the view's center.
        // With width 68: centerX 34, startX 34 - 24 = 10.
        float startX = centerX - (radius * 2 + 4);
        for (int i = 0; i < 3; i++) {
            canvas.save();
            // Each next circle moves right by one diameter plus a 4-unit gap. With radius 10 the
            // centers are at 10, 34 and 58.
            float translateX = startX + 2 * i * radius + 2 * i * 2;
            canvas.translate(translateX, translateYs[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }
}
