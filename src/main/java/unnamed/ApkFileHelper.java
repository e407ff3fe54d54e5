package unnamed;

import android.content.Context;
import android.os.Environment;

import com.jess.arms.base.BaseApplication;

import java.io.File;

/**
 * Where the app keeps its files: downloaded app updates, photos taken, cropped and compressed
 * pictures and saved images. Every directory is made when asked for.
 */
public final class ApkFileHelper {

    private ApkFileHelper() {
    }

    /**
     * The downloaded update of the given version, once complete.
     */
    public static File getApkFile(String version) {
        return new File(dir(null, "apk"), "update_" + version + ".apk");
    }

    /**
     * The update of the given version while it downloads; renamed to {@link #getApkFile} when done.
     */
    public static File getTempApkFile(String version) {
        return new File(dir(null, "apk"), "update_" + version + ".apk.temp");
    }

    /**
     * Photos taken with the camera.
     */
    public static File getPhotoDir() {
        return dir(Environment.DIRECTORY_DCIM, "photo");
    }

    /**
     * Photos taken with the camera for certificates and qualifications.
     */
    public static File getCameraFile() {
        return dir(Environment.DIRECTORY_DCIM, "camera");
    }

    /**
     * Cropped pictures.
     */
    public static File getCropFile() {
        return dir(Environment.DIRECTORY_PICTURES, "crop");
    }

    /**
     * Pictures picked or taken, as prepared for upload.
     */
    public static File getCacheDir() {
        return dir(Environment.DIRECTORY_PICTURES, "cache");
    }

    /**
     * Compressed pictures.
     */
    public static File getCompressDir() {
        return dir(Environment.DIRECTORY_PICTURES, "compress");
    }

    /**
     * Images the user saves.
     */
    public static File getImageDir() {
        return dir(Environment.DIRECTORY_PICTURES, "save");
    }

    private static File dir(String type, String name) {
        Context context = BaseApplication.d();
        File base = context.getExternalFilesDir(type);
        if (base == null) {
            base = new File(context.getFilesDir(), type == null ? "files" : type);
        }
        File dir = new File(base, name);
        dir.mkdirs();
        return dir;
    }
}
