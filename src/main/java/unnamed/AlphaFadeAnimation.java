/*
 * Wraps a RecyclerView adapter so that item views fade in. getAnimators returns one animator that
 * moves the view's alpha property from startAlpha up to fully opaque.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;

/**
 * 渐现动画
 *
 */

public class AlphaFadeAnimation extends AnimationAdapter {
    public static final float DEFAULT_ALPHA = 0;

    public final float startAlpha;

    public AlphaFadeAnimation(RecyclerView.Adapter adapter) {
        this(adapter, DEFAULT_ALPHA);
    }

    public AlphaFadeAnimation(RecyclerView.Adapter adapter, float from) {
        super(adapter);
        startAlpha = from;
    }

    @Override
    public Animator[] getAnimators(View view) {
        // Example: with from = 0.5, a view animates 0.5 → 1; with the default it starts fully
        // transparent.
        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1)};
    }
}
