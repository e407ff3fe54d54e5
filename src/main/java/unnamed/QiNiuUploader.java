package unnamed;

import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

/**
 * The app's one upload manager of the file store (signatures, videos): each file goes up as one
 * form to the store on the API's host.
 */
public final class QiNiuUploader {
    public static final UploadManager instance = new UploadManager(new Configuration.Builder()
            .zone(new ApiHostZone()).useHttps(false).putThreshhold(Integer.MAX_VALUE).build());

    public QiNiuUploader() {
        throw new AssertionError("No instances.");
    }
}
