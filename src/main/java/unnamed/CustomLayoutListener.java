package unnamed;

import android.view.View;

/**
 * Given a picker's inflated custom layout, to find and wire its views.
 */
public interface CustomLayoutListener {
    void customLayout(View v);
}
