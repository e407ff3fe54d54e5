/*
 * Image transformation that inverts colours by handing GPUImage's colour-invert filter to
 * ImageFilterTransformation. The one-argument constructor uses Glide's shared bitmap pool.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;

public class InvertFilter extends ImageFilterTransformation {

    public InvertFilter(Context context) {
        this(context, Glide.get(context).getBitmapPool());
    }

    public InvertFilter(Context context, BitmapPool pool) {
        super(context, pool, new GPUImageColorInvertFilter());
    }

    @Override
    public String getId() {
        // The id is constant because the filter takes no parameters.
        return "InvertFilterTransformation()";
    }

}
