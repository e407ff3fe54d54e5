/*
 * Finds a descendant with the given id below a view, never matching the view itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public class ViewFinder {

    @Nullable
    public static <T extends View> T findDescendantById(View view, @IdRes int id) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }

        ViewGroup group = (ViewGroup) view;
        // Children are checked in order and the first match wins, because findViewById on each
        // child also checks that child and its subtree. A non-ViewGroup or no match gives null.
        // The cast is unchecked, so a wrong type fails at the caller.
        for (int i = 0, childCount = group.getChildCount(); i < childCount; i++) {
            View childView = group.getChildAt(i).findViewById(id);
            if (childView != null) {
                return (T) childView;
            }
        }

        return null;
    }

}
