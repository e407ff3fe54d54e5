/*
 * Builds five endlessly repeating scale animators, one per dot, and starts them with staggered
 * delays so the pulse moves across the dots.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * A staggered pulse animation, where each dot pulses at a fixed offset of each other.
 */
public class StaggeredPulseAnimation extends IndicatorAnimation {

  @Override
  public List<Animator> createAnimators() {
    List<Animator> animators = new ArrayList<>();
    // The middle dot starts at once, its neighbours 250 ms later and the outer two 500 ms later,
    // so the pulse spreads from the centre outward; the array must keep five entries to match the
    // loop.
    long[] delays = new long[] {500, 250, 0, 250, 500};
    for (int i = 0; i < 5; i++) {
      int itemIndex = i;
      // Each value runs from full size down to 0.3 and back again over 900 ms.
      ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.3f, 1f);
      animator.setDuration(900);
      animator.setRepeatCount(ValueAnimator.INFINITE);
      animator.setStartDelay(delays[i]);
      animator.addUpdateListener(
              new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                  // itemIndex is a per-iteration copy, so each listener writes only its own slot
                  // of scaleValues before asking for a redraw.
                  scaleValues[itemIndex] = (float) animation.getAnimatedValue();
                  postInvalidate();
                }
              });
      animator.start();
      animators.add(animator);
    }
    return animators;
  }
}
