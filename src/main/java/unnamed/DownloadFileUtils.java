package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Writes an encoded id as an empty marker file into the app's external cache directory and into
 * the shared Downloads collection, then reads it back from the first matching name. The Builder
 * does the writing, and the instance it builds does the reading.
 */
public class DownloadFileUtils {
    public static final String TAG = "UserIdUtils";
    public static final String EMPTY = "";
    public Builder builder;
    /**
     * Copied from the builder at construction; getFileName dereferences it, so the builder must
     * have had setContext called first.
     */
    public Context context;

    public DownloadFileUtils(Builder builder) {
        this.builder = builder;
        context = builder.context;
    }

    /**
     * Registers a Downloads row through MediaStore with the given display name and title under the
     * Download/ relative path; that row's title is what getDownloadTitle later matches.
     */
    public static boolean copyPrivateToDownload(Context context, String mFileName, String downloadName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Downloads.DISPLAY_NAME, downloadName);
        values.put(MediaStore.Downloads.MIME_TYPE, "*/*");
        values.put(MediaStore.MediaColumns.TITLE, downloadName);
        values.put(MediaStore.Downloads.RELATIVE_PATH, "Download/");
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
        Logger2.log(TAG, "" + uri);
        // A non-null uri from insert is reported as success straight away.
        if (uri != null) {
            return true;
        }
        FileInputStream is = null;
        OutputStream os = null;
        try {
            is = new FileInputStream(new File(mFileName));
            if (uri != null) {
                os = contentResolver.openOutputStream(uri);
            }
            if (os != null) {
                // Copies in 4096-byte chunks until read returns -1 at end of stream.
                byte[] buffer = new byte[4096];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
            }
            return true;
        } catch (IOException e) {
            Logger2.log("copyPrivateToDownload--", "fail: " + e.getCause());
            return false;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                Logger2.log("copyPrivateToDownload--", "fail: " + e.getCause());
                // A failure to close overrides the result
                return false;
            }
        }
    }

    /**
     * Makes sure the directory exists, then creates an empty file at path + id, so id must begin
     * with a separator, as saveFile's "/" + id does. An existing file counts as success; otherwise
     * the result of createNewFile is returned, or false on IOException.
     */
    public static boolean createFile(String path, String id) {
        String newPath = path + id;
        File f = new File(path);
        if (!f.exists()) {
            f.mkdirs();
        }
        File file = new File(newPath);
        if (!file.exists()) {
            try {
                return file.createNewFile();
            } catch (IOException e) {
                Logger2.log(TAG, "createFile: " + e.toString());
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Deletes plain files whose names start with EMPTY, skipping directories and missing entries.
     * Only an exception thrown by delete ends the loop with false; a false return from delete is
     * ignored. The array must be non-null.
     */
    public static boolean deleteFiles(File[] files) {
        for (int i = 0; i < files.length; i++) {
            if (files[i].exists()) {
                if (files[i].isDirectory()) {
                    continue;
                }
                if (files[i].getName().startsWith(EMPTY)) {
                    try {
                        files[i].delete();
                    } catch (Exception e) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Queries the Downloads rows visible to the app and deletes, one by one, each row whose title
     * is non-empty and starts with EMPTY, logging how many rows each delete removed.
     */
    public static boolean deletePrivateFromDownloads(Context context) {
        Uri downloadCollection = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{
                MediaStore.Downloads.DISPLAY_NAME,
                MediaStore.MediaColumns.TITLE,
                ""
        };
        Cursor cursor = context.getContentResolver().query(
                downloadCollection, projection, null, null, null
        );
        if (cursor != null) {
            while (cursor.moveToNext()) {
                long id = cursor.getInt(cursor.getColumnIndex(""));
                Uri downloadUri =
                        Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, "" + id);
                // The row's content uri is built from its numeric id, which was read as an int and
                // widened to long.
                downloadUri = ContentUris.withAppendedId(downloadCollection, id);
                String title = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.TITLE));
                Logger2.log(TAG, title);
                if (!TextUtils.isEmpty(title) && title.startsWith(EMPTY)) {
                    Logger2.log(TAG, "getFp: " + downloadUri + "   " + title);
                    Logger2.log(TAG, "deletPrivateToDownload: " + context.getContentResolver().delete(downloadUri, null, null));
                }
            }
            cursor.close();
        }
        return false;
    }

    /**
     * Returns the title of the first Downloads row whose title is non-empty and starts with EMPTY,
     * closing the cursor before returning. Returns "unkown" when no row matches or the query gives
     * a null cursor.
     */
    public static String getDownloadTitle(Context context) {
        Uri downloadCollection = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{
                MediaStore.Downloads.DISPLAY_NAME,
                MediaStore.MediaColumns.TITLE,
        };
        Cursor cursor = context.getContentResolver().query(
                downloadCollection, projection, null, null, null
        );
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String title = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.TITLE));
                if (!TextUtils.isEmpty(title) && title.startsWith(EMPTY)) {
                    cursor.close();
                    return title;
                }
            }
            cursor.close();
        }
        return "unkown";
    }
    /**
     * Digests the string's bytes in the default charset and renders the digest as hex; null input
     * comes back unchanged.
     */
    public static String hashToHex(String string) {
        if (string == null) {
            return string;
        }
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        messageDigest.update(string.getBytes());
        // Signum 1 makes BigInteger treat the digest as non-negative, and toString(16) drops
        // leading zeros, so the length can be odd: digest bytes 0x0a 0xff give "aff", of length 3.
        String fileName = new BigInteger(1, messageDigest.digest()).toString(16);
        if (fileName.length() % 2 != 0) {
            fileName = "" + fileName;
        }
        return fileName;
    }

    /**
     * Looks for the stored id in the external cache directory first. If nothing is found there, it
     * checks the MediaStore Downloads titles on Q and later, or the public Downloads directory
     * before Q. On Q a miss comes back from getDownloadTitle as the non-empty "unkown" and leaves
     * through the second block. Before Q, "unkown" comes from the final return.
     */
    public String getFileName() {
        // A null listing makes getFirstFileName return an empty string, which sends the lookup on
        // to the second source.
        String fileName = getFirstFileName(context.getExternalCacheDir().listFiles());
        if(!fileName.isEmpty()){
            if(fileName.indexOf(EMPTY)!=-1){
                fileName = fileName.replace(EMPTY, EMPTY);
            }
            if(fileName.indexOf(EMPTY)!=-1){
                fileName = fileName.replace(EMPTY, EMPTY);
            }
            return fileName;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            fileName = getDownloadTitle(context);
            Logger2.log(TAG, "getFp: " + fileName);
        } else {
            File publicDownloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File[] files = publicDownloadDir.listFiles();
            fileName = getFirstFileName(files);
        }
        if(!fileName.isEmpty()){
            if(fileName.indexOf(EMPTY)!=-1){
                fileName = fileName.replace(EMPTY, EMPTY);
            }
            if(fileName.indexOf(EMPTY)!=-1){
                fileName = fileName.replace(EMPTY, EMPTY);
            }
            return fileName;
        }
        return "unkown";
    }
    @NonNull
    public final String getFirstFileName(File[] files) {
        String fileName="";
        if (files == null) return fileName;
        for (int i = 0; i < files.length; i++) {
            Logger2.log(TAG, "judgeFileList: " + files[i].getName());
            if (files[i].exists()) {
                if (files[i].isDirectory()) {
                    continue;
                }
                if (files[i].getName().startsWith(EMPTY)) {
                    fileName = files[i].getName();
                    return fileName;
                }
            }
        }
       return fileName;
    }
    /**
     * Holds the Context and performs the writes. setContext must come before saveFile or
     * clearAndSaveFile, since both dereference context.
     */
    public static class Builder {
        public Context context;
        public String[] tags;
        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }
        /**
         * Passes id through DeviceIdProvider2.encode and creates an empty file of that name in the
         * external cache. It then records the same name in Downloads: through MediaStore on Q and
         * later, or as a plain file before Q. The cache result is ignored; the return value
         * reflects only the Downloads step.
         */
        public boolean saveFile(String id) {
            id = "" + DeviceIdProvider2.encode(id);
            createFile(context.getExternalCacheDir().toString(), "/" + id + "");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return copyPrivateToDownload(context, context.getExternalCacheDir().toString() + "/" + id + "", id + "");
            } else {
                File publicDownloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                return createFile("" + publicDownloadDir, "/" + id + "");
            }
        }
        /**
         * Clears entries matching the same EMPTY prefix test that getFileName uses, from the cache
         * and from Downloads, so an earlier entry is not found ahead of the new one. The cache and
         * Downloads listings must be non-null here, since deleteFiles loops over them.
         */
        public boolean clearAndSaveFile(String id) {
            deleteFiles(context.getExternalCacheDir().listFiles());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                deletePrivateFromDownloads(context);
            } else {
                File publicDownloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                File[] files = publicDownloadDir.listFiles();
                deleteFiles(files);
            }
            return saveFile(id);
        }

        public DownloadFileUtils build() {
            return new DownloadFileUtils(this);
        }
    }
}
