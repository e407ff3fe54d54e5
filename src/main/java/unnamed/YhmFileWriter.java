/*
 * Stores data in a single file under a YHM folder at the root of external storage, as raw bytes or
 * as GBK text. Both writers create the folder if it is absent, point the shared outputFile at the
 * target file, then open and close the stream on each call. writeBytes passes I/O errors to its
 * caller, while writeText catches them, logs them, shows a toast and returns false.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

/**
 * 文件写入
 */

public class YhmFileWriter {

    public static final String FILE_NAME = "yhm.txt";
    public static final String TAG_DIR = "YHM";

    /**
     * Resolved once when the class loads, from the external storage root.
     */
    public static String directoryPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + TAG_DIR;
    /**
     * Until a writer runs, this names the folder itself, not the file.
     */
    public static File outputFile = new File(directoryPath);

    /**
     * 将内容写入本地
     */
    public static void writeBytes(Context context, byte[] bs, boolean isAppend) throws IOException {
        File directory = new File(directoryPath);
        // mkdir creates only the last folder level and its result is ignored; a failure surfaces
        // when the stream below is opened.
        if (!directory.exists()) {
            //文件不存在，创建文件夹
            directory.mkdir();
        }
        //文件路径名称
        outputFile = new File(directoryPath + File.separator + FILE_NAME);
        Logger2.log("Fenwick", "文件地址=" + directoryPath + File.separator + FILE_NAME);
        // With isAppend false the file is truncated; with true the bytes are added to the end.
        FileOutputStream fos = new FileOutputStream(outputFile, isAppend);
        try {
            fos.write(bs);
        } finally {
            // Closed in finally so the file handle is released even if the write throws.
            fos.close();
        }
    }

    public static boolean writeText(Context context, String s) {
        boolean result = true;
        try {
            File directory = new File(directoryPath);
            if (!directory.exists()) {
                //文件不存在，创建文件夹
                directory.mkdir();
            }
            //文件路径名称
            outputFile = new File(directoryPath + File.separator + FILE_NAME);

            BufferedWriter writer = null;
            try {
                // Opens without append, so every call replaces the whole file, encoding the text
                // as GBK through a 1024-character buffer.
                writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outputFile), Charset.forName("gbk")), 1024);

            } catch (Exception e) {
                throw e;
            }
            try {
                writer.write(s);
                writer.flush();
            } finally {
                writer.close();
            }
        } catch (Exception e) {
            // Every failure, not only a missing permission, ends here, shows the same "no storage
            // permission" toast and returns false.
            Logger2.log("Fenwick", e.getMessage());
            ToastUtils3.show("没有存储权限");
            result = false;
        }

        return result;
    }

}
