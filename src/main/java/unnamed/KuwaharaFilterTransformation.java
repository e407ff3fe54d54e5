/*
 * Glide bitmap transformation that applies GPUImage's Kuwahara filter. The radius defaults to 25
 * when none is given, and constructors without a pool use Glide's shared BitmapPool.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;

public class KuwaharaFilterTransformation extends ImageFilterTransformation {
    public int radius;

    public KuwaharaFilterTransformation(Context context) {
        this(context, Glide.get(context).getBitmapPool());
    }

    public KuwaharaFilterTransformation(Context context, BitmapPool pool) {
        this(context, pool, 25);
    }

    public KuwaharaFilterTransformation(Context context, int radius) {
        this(context, Glide.get(context).getBitmapPool(), radius);
    }

    public KuwaharaFilterTransformation(Context context, BitmapPool pool, int radius) {
        super(context, pool, new GPUImageKuwaharaFilter());
        // Changing radius after construction does not call setRadius again; only the string from getId()
        // changes.
        this.radius = radius;
        ((GPUImageKuwaharaFilter)this.getFilter()).setRadius(this.radius);
    }

    @Override
    public String getId() {
        // The id embeds the radius: radius 25 gives KuwaharaFilterTransformation(radius=25), so
        // instances with different radii report different ids.
        return "KuwaharaFilterTransformation(radius=" + this.radius + ")";
    }
}
