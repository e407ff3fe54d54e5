package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves a picture as a JPEG file in a folder and lets the gallery know about it.
 */
public class BitmapSaver {

    /**
     * Writes the bitmap to a new file in the folder (made if missing); false when the bitmap is
     * missing or can't be written.
     */
    public boolean save(Context context, Bitmap bitmap, File dir) throws IOException {
        if (bitmap == null || (!dir.isDirectory() && !dir.mkdirs())) {
            return false;
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        boolean written;
        try (OutputStream out = new FileOutputStream(file)) {
            written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        if (written) {
            MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, new String[]{"image/jpeg"}, null);
        }
        return written;
    }
}
