package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * For API levels below 29, where View.setTransitionVisibility is hidden: it is reached by
 * reflection, and where that fails the visibility is set plainly.
 */
public class ViewUtilsApi23 extends ViewUtilsApi19 {

    @Override
    public void setTransitionVisibility(@NonNull View view, int visibility) {
        try {
            View.class.getMethod("setTransitionVisibility", int.class).invoke(view, visibility);
        } catch (ReflectiveOperationException e) {
            super.setTransitionVisibility(view, visibility);
        }
    }
}
