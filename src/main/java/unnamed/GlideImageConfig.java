package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.target.Target;

/**
 * What the Glide image loader loads and clears: the picture's URL and view, its disk cache
 * strategy (0 all, 1 none, 2 resource, 3 data), transformation and placeholders, and what to clear.
 */
public class GlideImageConfig extends ImageInfo {
    public String url;
    public int diskCacheStrategy;
    public Transformation<Bitmap> transformation;
    public int placeholderResId;
    public int errorResId;
    public ImageView[] imageViews;
    public Target<?>[] targets;
    public boolean clearDiskCache;
    public boolean clearMemory;

    public String getUrl() {
        return url;
    }

    public int getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public Transformation<Bitmap> getTransformation() {
        return transformation;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public ImageView[] getImageViews() {
        return imageViews;
    }

    public Target<?>[] getTargets() {
        return targets;
    }

    public boolean isClearDiskCache() {
        return clearDiskCache;
    }

    public boolean isClearMemory() {
        return clearMemory;
    }
}
