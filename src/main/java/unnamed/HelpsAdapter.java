package unnamed;

import android.content.Context;

import androidx.annotation.LayoutRes;

/**
 * The message centre's categories, as titled rows like the help centre's.
 */
public class HelpsAdapter extends NewsAdapter {

    public HelpsAdapter(Context context, @LayoutRes int layoutResId) {
        super(context, layoutResId);
    }
}
