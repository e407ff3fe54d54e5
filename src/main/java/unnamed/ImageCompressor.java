package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Re-encodes a picture as a JPEG of the given quality in the app's cache, first scaling it down so
 * that neither side is longer than 1920 pixels. Made with a Builder.
 */
public class ImageCompressor {
    public static final int MAX_SIDE = 1920;

    public final Context context;
    public final int quality;

    public ImageCompressor(Context context, int quality) {
        this.context = context;
        this.quality = quality;
    }

    /**
     * Writes the compressed copy of the file and returns it; a file that cannot be read as a
     * picture, or written, is returned unchanged.
     */
    public File compressToFile(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return file;
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide > MAX_SIDE) {
            float ratio = MAX_SIDE / (float) longSide;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * ratio),
                    Math.round(bitmap.getHeight() * ratio), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        File dir = new File(context.getCacheDir(), "compressed");
        dir.mkdirs();
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        File out = new File(dir, (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
            return out;
        } catch (IOException e) {
            return file;
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * Collects the settings of an ImageCompressor; the quality is 80 unless set.
     */
    public static class Builder {
        public final Context context;
        public int quality = 80;

        public Builder(Context context) {
            this.context = context;
        }

        /** JPEG quality from 0 to 100. */
        public Builder setQuality(int quality) {
            this.quality = quality;
            return this;
        }

        public ImageCompressor build() {
            return new ImageCompressor(context, quality);
        }
    }
}
