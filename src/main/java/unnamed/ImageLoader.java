package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images into views with Glide.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    /**
     * Shows the drawable resource resId in view.
     */
    public static void load(ImageView view, int resId) {
        Glide.with(view).load(resId).into(view);
    }
}
