/*
 * Wraps a RecyclerView adapter so that each item animates in by sliding up from below.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;

public class SlideInBottomAnimation extends AnimationAdapter {

  public SlideInBottomAnimation(RecyclerView.Adapter adapter) {
    super(adapter);
  }

  @Override public Animator[] getAnimators(View view) {
    // translationY runs from the measured height to 0, so a 120-pixel item starts 120 pixels lower
    // and ends in place.
    return new Animator[] { ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0) };
  }
}
