/*
 * Factory for rounded bitmap drawables. Every creation path ends in create, which wraps the
 * bitmap, possibly null, in AntiAliasedDrawable, a RoundedBitmapDrawable subclass that adds
 * gravity placement and mipmap control. The stream and file variants decode with BitmapFactory
 * first. When decoding gives no bitmap they log a warning but still return the drawable, so
 * callers must check getBitmap themselves.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.BitmapCompat;
import androidx.core.view.GravityCompat;

import java.io.InputStream;

/**
 * 支持圆角的Bitmap Drawable工厂类
 *
 */
public final class RoundedDrawables {
    /**
     * Debug tag.
     */
    public static final String TAG = "RoundedBitmapDrawableFa";

    /**
     * 支持圆角功能的Drawable
     */
    public static class AntiAliasedDrawable extends RoundedBitmapDrawable {
        /**
         * A null bitmap is accepted here, and the mipmap methods check for null before using it.
         */
        public AntiAliasedDrawable(Resources res, Bitmap bitmap) {
            super(res, bitmap);
        }

        @Override
        public void gravityCompatApply(int gravity, int w, int h, Rect container, Rect dst) {
            // Layout direction 0 is left-to-right, so relative gravities such as START resolve as
            // LEFT.
            GravityCompat.apply(gravity, w, h, container, dst, 0);
        }

        @Override
        public boolean hasMipMap() {
            // The field is read once into a local, so the null check and the BitmapCompat call use
            // the same bitmap.
            Bitmap bitmap = this.bitmap;
            return bitmap != null && BitmapCompat.hasMipMap(bitmap);
        }

        @Override
        public void setMipMap(boolean aa) {
            if (bitmap != null) {
                BitmapCompat.setHasMipMap(bitmap, aa);
                // Requests a redraw so the changed mipmap setting shows up.
                invalidateSelf();
            }
        }
    }

    /**
     * Returns a new drawable by creating it from an {@link InputStream}.
     */
    @NonNull
    public static RoundedBitmapDrawable createFromStream(@NonNull Resources res, @NonNull InputStream is) {
        RoundedBitmapDrawable roundedBitmapDrawable = create(res, BitmapFactory.decodeStream(is));

        if (roundedBitmapDrawable.getBitmap() == null) {
            // Only the stream object's string form is logged, not its contents.
            Log.w(TAG, "RoundedBitmapDrawable cannot decode " + is);
        }

        return roundedBitmapDrawable;
    }

    /**
     * Returns a new drawable by decoding the file at the specified path.
     */
    @NonNull
    public static RoundedBitmapDrawable createFromFile(@NonNull Resources res, @NonNull String filepath) {
        RoundedBitmapDrawable roundedBitmapDrawable = create(res, BitmapFactory.decodeFile(filepath));

        if (roundedBitmapDrawable.getBitmap() == null) {
            Log.w(TAG, "RoundedBitmapDrawable cannot decode " + filepath);
        }

        return roundedBitmapDrawable;
    }

    /**
     * 生成RoundedBitmapDrawable对象
     */
    @NonNull
    public static RoundedBitmapDrawable create(@NonNull Resources res, @Nullable Bitmap bitmap) {
        return new AntiAliasedDrawable(res, bitmap);
    }
}
