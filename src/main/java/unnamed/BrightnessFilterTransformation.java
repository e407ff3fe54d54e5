/*
 * Glide image transformation that runs a GPUImage brightness filter over the bitmap. Every
 * constructor ends in the four-argument one, which takes Glide's shared bitmap pool when no pool
 * is given and brightness 0.0f when no level is given. getId turns the level into the
 * transformation's key.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;

public class BrightnessFilterTransformation extends ImageFilterTransformation {

    /**
     * Only getId() reads this after construction.
     */
    public float brightness;

    public BrightnessFilterTransformation(Context context) {
        this(context, Glide.get(context).getBitmapPool());
    }

    public BrightnessFilterTransformation(Context context, BitmapPool pool) {
        this(context, pool, 0.0f);
    }

    public BrightnessFilterTransformation(Context context, float brightness) {
        this(context, Glide.get(context).getBitmapPool(), brightness);
    }

    public BrightnessFilterTransformation(Context context, BitmapPool pool, float brightness) {
        super(context, pool, new GPUImageBrightnessFilter());
        this.brightness = brightness;
        // The filter is created inside the super call, so this constructor has no local reference
        // to it. It is read back with getFilter() and cast so the level can be set.
        GPUImageBrightnessFilter filter = (GPUImageBrightnessFilter) getFilter();
        filter.setBrightness(this.brightness);
    }

    @Override
    public String getId() {
        // Example: brightness 0.5f gives "BrightnessFilterTransformation(brightness=0.5)", so two
        // instances with the same level have the same id.
        return "BrightnessFilterTransformation(brightness=" + brightness + ")";
    }
}
