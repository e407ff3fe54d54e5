/*
 * Loading indicator that draws a triangle and turns it in 3D with one endlessly repeating rotation
 * animator on the indicator's target.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public class TriangleLoadingView extends IndicatorBase {
    @Override
    public List<Animator> createAnimators() {
        List<Animator> animators = new ArrayList<>();

        // Five keyframes split each 2500 ms cycle into four 625 ms steps: X flips to 180, Y flips
        // to 180, X returns to 0, then Y returns to 0.
        PropertyValuesHolder rotationX = PropertyValuesHolder.ofFloat("rotationX",0f, 180f,180f,0,0);
        PropertyValuesHolder rotationY = PropertyValuesHolder.ofFloat("rotationY",0, 0,180f,180f,0);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(getTarget(),rotationY,rotationX);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setDuration(2500);
        animator.start();

        animators.add(animator);

        return animators;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        Path path = new Path();
        // For a 100 by 100 area the vertices are (20,80), (80,80) and (50,20), giving a base along
        // the bottom and the apex at the top.
        path.moveTo(getWidth() / 5, getHeight() * 4 / 5);
        path.lineTo(getWidth() * 4 / 5, getHeight() * 4 / 5);
        path.lineTo(getWidth() / 2, getHeight() / 5);
        path.close();

        canvas.drawPath(path,paint);
    }


}
