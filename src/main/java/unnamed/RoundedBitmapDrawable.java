package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

/**
 * Base of {@link RoundedDrawables}' drawables (androidx.core's RoundedBitmapDrawable cannot be
 * extended outside its package): draws the bitmap, scaled to the resources' density, into the
 * bounds as placed by gravityCompatApply. Nothing sets a corner radius, so the corners stay square.
 */
public abstract class RoundedBitmapDrawable extends Drawable {
    public final Bitmap bitmap;

    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);

    public final Rect dstRect = new Rect();

    public int bitmapWidth = -1;

    public int bitmapHeight = -1;

    public RoundedBitmapDrawable(Resources res, Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap != null) {
            int density = res != null ? res.getDisplayMetrics().densityDpi : bitmap.getDensity();
            bitmapWidth = bitmap.getScaledWidth(density);
            bitmapHeight = bitmap.getScaledHeight(density);
        }
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }

    /** Places a w x h box in container by gravity, into dst. */
    public abstract void gravityCompatApply(int gravity, int w, int h, Rect container, Rect dst);

    public abstract void setMipMap(boolean mipMap);

    public abstract boolean hasMipMap();

    @Override
    public void draw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        gravityCompatApply(Gravity.FILL, bitmapWidth, bitmapHeight, getBounds(), dstRect);
        canvas.drawBitmap(bitmap, null, dstRect, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmapWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmapHeight;
    }

    @Override
    public int getOpacity() {
        return bitmap == null || bitmap.hasAlpha() || paint.getAlpha() < 255 ? PixelFormat.TRANSLUCENT : PixelFormat.OPAQUE;
    }
}
