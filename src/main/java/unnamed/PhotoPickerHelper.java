package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Takes a picture with the camera or picks one from the gallery for a screen, and turns the
 * result the screen gets in onActivityResult into a file in the app's own folder.
 */
public final class PhotoPickerHelper {
    public static final int REQUEST_TAKE_PHOTO = 0x5101;
    public static final int REQUEST_SELECT_PHOTO = 0x5102;

    /** Where the next result is written, as the last take or select named it. */
    public static String targetDir;
    public static String targetSuffix = ".png";

    public PhotoPickerHelper() {
        throw new AssertionError("No instances.");
    }

    /**
     * Opens the camera; the picture it hands back is written under photoDir with the suffix.
     * videoName, watermark and cropDir name options of a picker with video and cropping, which
     * this one has not.
     */
    public static void takePhoto(Activity activity, String videoName, String suffix, String photoDir, boolean watermark, String cropDir) {
        targetDir = photoDir;
        targetSuffix = suffix == null ? ".png" : suffix;
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
    }

    /**
     * Opens the gallery for one picture, which is copied under cropDir.
     */
    public static void selectPhoto(Activity activity, String videoName, boolean crop, int maxCount, boolean watermark, String cropDir, String watermarkLabels) {
        targetDir = cropDir;
        targetSuffix = ".png";
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_SELECT_PHOTO);
    }

    /**
     * The file of the picture that a take or select handed back, or null when the result is
     * another request's, was cancelled or can't be read.
     */
    public static File getResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null
                || (requestCode != REQUEST_TAKE_PHOTO && requestCode != REQUEST_SELECT_PHOTO)) {
            return null;
        }
        File dir = targetDir != null ? new File(targetDir) : activity.getCacheDir();
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + targetSuffix);
        try {
            if (requestCode == REQUEST_TAKE_PHOTO) {
                Bitmap bitmap = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
                if (bitmap == null) {
                    return null;
                }
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            } else {
                Uri uri = data.getData();
                if (uri == null) {
                    return null;
                }
                try (InputStream in = activity.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    if (in == null) {
                        return null;
                    }
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /** The picture as the "file" part of an upload form. */
    public static MultipartBody.Part toPart(File file) {
        return MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }
}
