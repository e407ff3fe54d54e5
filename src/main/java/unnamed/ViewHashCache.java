package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hashes of the images that image views show, by the view's hashCode. The key is a difference
 * hash: the image shrunk to 9x8 grey pixels, one bit per pair of neighbours, as 16 hex digits.
 */
public final class ViewHashCache {
    public static final Map<Integer, String> cache = new ConcurrentHashMap<>();

    public ViewHashCache() {
        throw new AssertionError("No instances.");
    }

    /** The difference hash of the view's image; null when it shows none. */
    public static String computeKey(ImageView view) {
        Drawable drawable = view.getDrawable();
        if (drawable == null) {
            return null;
        }
        Bitmap small;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            small = Bitmap.createScaledBitmap(((BitmapDrawable) drawable).getBitmap(), 9, 8, true);
        } else {
            small = Bitmap.createBitmap(9, 8, Bitmap.Config.ARGB_8888);
            Rect bounds = drawable.copyBounds();
            drawable.setBounds(0, 0, 9, 8);
            drawable.draw(new Canvas(small));
            drawable.setBounds(bounds);
        }
        long bits = 0;
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                bits = bits << 1 | (grey(small.getPixel(x, y)) > grey(small.getPixel(x + 1, y)) ? 1 : 0);
            }
        }
        return String.format("%016x", bits);
    }

    public static int grey(int pixel) {
        return ((pixel >> 16 & 0xff) * 299 + (pixel >> 8 & 0xff) * 587 + (pixel & 0xff) * 114) / 1000;
    }
}
