package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class KuwaharaFilterTransformation extends z02 {
    public int radius;

    public KuwaharaFilterTransformation(Context context) {
        this(context, Glide.get(context).getBitmapPool());
    }

    public KuwaharaFilterTransformation(Context context, BitmapPool pool) {
        // Default radius is 25.
        this(context, pool, 25);
    }

    public KuwaharaFilterTransformation(Context context, int radius) {
        this(context, Glide.get(context).getBitmapPool(), radius);
    }

    public KuwaharaFilterTransformation(Context context, BitmapPool pool, int radius) {
        super(context, pool, new q22());
        // Changing radius after construction does not call C again; only the string from b()
        // changes.
        this.radius = radius;
        ((q22)this.a()).C(this.radius);
    }

    @Override
    public String b() {
        // The string includes radius, so instances with different radii produce different strings.
        return "KuwaharaFilterTransformation(radius=" + this.radius + ")";
    }
}
