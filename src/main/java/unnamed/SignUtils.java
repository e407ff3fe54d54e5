package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files and pictures of the handwritten signature: where its pieces are kept, reading them as
 * Base64, and joining the pieces side by side into one picture.
 */
public final class SignUtils {

    public SignUtils() {
        throw new AssertionError("No instances.");
    }

    /** The path of a file named name in the folder dir of the app's files; the folder is made. */
    public static String createFilePath(Context context, String name, String dir) {
        File folder = new File(context.getFilesDir(), dir);
        folder.mkdirs();
        return new File(folder, name).getPath();
    }

    /** The file's bytes as Base64 text. */
    public static String fileToBase64(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            byte[] bytes = new byte[(int) new File(path).length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return Base64.encodeToString(bytes, 0, read, Base64.DEFAULT);
        }
    }

    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** left and right side by side on white, as high as the higher one. */
    public static Bitmap mergeBitmaps(Bitmap left, Bitmap right) {
        if (left == null || right == null) {
            return left == null ? right : left;
        }
        Bitmap merged = Bitmap.createBitmap(left.getWidth() + right.getWidth(),
                Math.max(left.getHeight(), right.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(merged);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(left, 0, 0, null);
        canvas.drawBitmap(right, left.getWidth(), 0, null);
        return merged;
    }

    /** Writes the picture to path as PNG; a failure is only printed. */
    public static void saveBitmap(String path, Bitmap bitmap) {
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Deletes the folder with all it holds; a null path deletes nothing. */
    public static void deleteDir(String path) {
        if (path == null) {
            return;
        }
        deleteFile(new File(path));
    }

    private static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
