/*
 * Glide bitmap transformation that renders the incoming bitmap through a GPUImage filter and wraps
 * the result for Glide's pool. Subclasses supply getId(), the one string that feeds the disk cache
 * key, equals and hashCode. Two transformations with the same id are therefore treated as the same
 * by Glide's caches.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Glide transformation that draws the bitmap through a GPUImage filter. getId() is its cache key,
 * so subclasses put their settings in it.
 */
public abstract class ImageFilterTransformation implements Transformation<Bitmap> {
    public final Context context;
    public final BitmapPool pool;
    public final GPUImageFilter filter;

    public ImageFilterTransformation(Context context, BitmapPool pool, GPUImageFilter filter) {
        // The application context is kept, so holding this transformation does not keep an
        // Activity alive.
        this.context = context.getApplicationContext();
        this.pool = pool;
        this.filter = filter;
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context ctx, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        // A new GPUImage is made on every transform, and the requested outWidth and outHeight are
        // not used.
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(resource.get());
        gpuImage.setFilter(filter);
        // The filtered bitmap is wrapped with the pool, so Glide can return it to the pool when
        // the resource is released.
        return BitmapResource.obtain(gpuImage.getBitmapWithFilterApplied(), pool);
    }

    public abstract String getId();

    public GPUImageFilter getFilter() {
        return filter;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // CHARSET comes from Glide's Key interface and is UTF-8. Settings that change the output
        // must appear in getId(), or differently filtered images would share a cache entry.
        messageDigest.update(getId().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // Equality depends only on getId(), not on the class or the filter object. Two subclasses
        // returning the same id compare equal.
        return o instanceof ImageFilterTransformation && getId().equals(((ImageFilterTransformation) o).getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }
}
