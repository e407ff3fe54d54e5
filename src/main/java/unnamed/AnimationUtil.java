/*
 * Picks the picker slide-in or slide-out animation resource when the gravity is bottom, and
 * returns -1 for any other gravity.
 */
package unnamed;

import android.view.Gravity;

import com.account.sell.R;

public class AnimationUtil {

    public static final int INVALID_ANIMATION = -1;

    public static int getSlideAnimation(int gravity, boolean isEnter) {
        if (gravity == Gravity.BOTTOM) {
            return isEnter ? R.anim.pickerview_slide_in_bottom : R.anim.pickerview_slide_out_bottom;
        }
        return -1;
    }
}
