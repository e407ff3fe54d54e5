/*
 * Glide bitmap transformation that applies a GPUImage contrast filter whose level is fixed when it
 * is constructed. Constructors without a pool take Glide's shared bitmap pool, and constructors
 * without a level use 1.0.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;

public class ContrastFilterTransformation extends ImageFilterTransformation {
    /**
     * Public and writable, and read only by getId.
     */
    public float contrast;

    public ContrastFilterTransformation(Context context) {
        this(context, Glide.get(context).getBitmapPool());
    }

    public ContrastFilterTransformation(Context context, BitmapPool pool) {
        this(context, pool, 1.0f);
    }

    public ContrastFilterTransformation(Context context, float contrast) {
        this(context, Glide.get(context).getBitmapPool(), contrast);
    }

    public ContrastFilterTransformation(Context context, BitmapPool pool, float contrast) {
        super(context, pool, new GPUImageContrastFilter());

        // The filter's contrast is set only here. Changing the field later changes getId() but
        // not the filter.
        this.contrast = contrast;
        ((GPUImageContrastFilter) getFilter()).setContrast(this.contrast);
    }

    @Override
    public String getId() {
        // Equal contrast values give equal ids: contrast 1.5f gives
        // ContrastFilterTransformation(contrast=1.5), and the default gives
        // ContrastFilterTransformation(contrast=1.0).
        return "ContrastFilterTransformation(contrast=" + contrast + ")";
    }
}
