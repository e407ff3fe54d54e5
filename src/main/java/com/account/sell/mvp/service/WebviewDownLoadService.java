/*
 * Downloads an APK from the "url" extra, shows its progress in a notification, and then opens the
 * system installer for the file. onHandleIntent prepares the notification and derives a file name
 * from the URL. It then hands the URL to DownloadPresenter, which downloads it through this
 * class's downloadFile. Progress callbacks keep updating notification id 1. When the download is
 * done, the ".temp" file under the external cache "WebDownload" folder is renamed to ".apk" and
 * passed to showInstallNotification and then launchInstaller. The preference "yhm_downling" is
 * true from the start of the download until the done callback.
 */
package com.account.sell.mvp.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.account.sell.R;

import io.reactivex.Observable;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import unnamed.ApiServiceFactory;
import unnamed.ArticleContract;
import unnamed.DownloadPresenter;
import unnamed.Logger2;
import unnamed.ProgressResponseBody;
import unnamed.SpUtils;

public class WebviewDownLoadService extends IntentService implements ArticleContract.ArticleView, ArticleContract.WebContractView {
    /**
     * These three fields are set by initNotification and shared by the progress callback,
     * showInstallNotification and launchInstaller, so initNotification must run before a download
     * starts.
     */
    public NotificationManager notificationManager;
    public Notification notification;
    public NotificationCompat.Builder builder;


    public WebviewDownLoadService() {
        super("WebviewDownLoadService");
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        // This must come before download() because onProgress uses builder and notificationManager
        // right away.
        initNotification();
        String url = intent.getStringExtra("url");
        try {

            final String file_name = getFileName(url);
            // This flag is cleared only in the done branch of onProgress below.
            SpUtils.put(this,"yhm_register","yhm_downling",true);
            DownloadPresenter presenter  = new DownloadPresenter(this, WebviewDownLoadService.this, getApplication());

            presenter.download(url, file_name, new ProgressResponseBody.ProgressListener() {

                @Override
                public void onProgress(long bytesRead, long contentLength, boolean done) {

                    // Converts to a percentage with integer math. For example, 512 of 2048 bytes
                    // gives 512 * 100 / 2048 = 25. An unknown or zero length shows 0 instead of
                    // dividing by zero.
                    long temp = contentLength > 0 ? bytesRead * 100 / contentLength : 0;
                    int progress = (int) temp;
                    builder.setProgress(100,progress, false);
                    builder.setContentText("下载进度:" + progress + "%");
                    notification = builder.build();
                    // Every update reuses id 1, so it replaces the previous notification instead
                    // of adding a new one.
                    notificationManager.notify(1, notification);
                    if (done) {
                        SpUtils.put(WebviewDownLoadService.this,"yhm_register","yhm_downling",false);

                        // The .apk path built here is the one whose exists() check gates
                        // launchInstaller. The .temp path below must match the name the downloader
                        // writes to.
                        File file =new File(getApplication().getExternalCacheDir()+ File.separator +"WebDownload"+File.separator+file_name+".apk");
                        File  file2 =new File(getApplication().getExternalCacheDir()+ File.separator +"WebDownload"+File.separator+file_name+".temp");
                        file2.renameTo(file);
                        // This title and text are only seen if the notification is still showing.
                        // launchInstaller cancels it when the file exists.
                        builder.setContentTitle("下载完成").setContentText("点击安装")
                                .setAutoCancel(true);
                        onDownloadComplete(WebviewDownLoadService.this, file);
                    }

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


     /**
      * Returns the first substring that matches a scheme, a dotted domain or an IPv4 host, an
      * optional port and path characters. downloadFile adds "/" to this to form the client base.
      */
     public static String extractUrl(String url) {
        String pattern = "((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?";
        Pattern r = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        Matcher m = r.matcher(url);
        if (!m.find()) {
            Uri uri = Uri.parse(url);
            return uri.getScheme() + "://" + uri.getAuthority();
        }
        //如果匹配成功返回第0个匹配项
        return m.group();
    }

    /**
     * On API 26+ the builder is tied to the "upgrade" channel (see createNotificationBuilder).
     */
    public final void initNotification() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        builder = createNotificationBuilder("upgrade");
         builder.setContentTitle("正在下载...")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setPriority(Notification.PRIORITY_MAX)
                .setAutoCancel(true)
                .setOngoing(true)
                 .setContentText("下载进度:0%")
                 .setProgress(100, 0, false);
        notification = builder.build();
        // Assigning flags replaces whatever the builder set with exactly auto-cancel plus ongoing.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT; // 使通知不可滑动清除
    }

    /**
     * 下载状态回调
     */
    @Override
    public void onDownloadSuccess(ResponseBody responseBody) {

    }


    /**
     * 下载完成
     *
     * @param file 下载完成文件
     * @return void
     */
    public static void onDownloadComplete(final WebviewDownLoadService service,final File file) {
                // A static entry point that just forwards to the instance method for the given
                // service.
                service.showInstallNotification(file);

    }

    /**
     * 显示安装通知
     *
     * @param file 下载完成文件
     * @return void
     */
    public final void showInstallNotification(final File file) {
        // The tap action for the final notification opens the APK with the package-archive MIME
        // type. launchInstaller below opens the same installer right away.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String type = "application/vnd.android.package-archive";
        // The authority string must match a FileProvider declared by the app, or getUriForFile
        // throws.
        Uri contentUri = FileProvider.getUriForFile(this, "com.account.sell.fileprovider", file);
        // 由于没有在Activity环境下启动Activity,设置下面的标签
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(contentUri, type);
        // 给目标应用一个临时读写权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        PendingIntent pendingIntent;
        // From Android 12 (S) a PendingIntent must state its mutability, so FLAG_IMMUTABLE is used
        // there. Older versions use FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_UPDATE_CURRENT);
        }
        notification = builder.setContentIntent(pendingIntent).build();
        notificationManager.notify(1, notification);
        launchInstaller(file);
    }

    /**
     * 启动安装界面
     *
     * @param file 下载完成文件
     * @return void
     */
    public final void launchInstaller(final File file) {
        // If the file is null or missing, the method returns without starting anything, and the
        // "点击安装" notification stays up as the only way to install.
        if (file == null)
            return;
        if (file.exists()) {
            final Intent intent = new Intent(
                    Intent.ACTION_VIEW);
            Uri contentUri = FileProvider.getUriForFile(this, "com.account.sell.fileprovider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            Logger2.debug("DevTag","file123="+file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivity(intent);
            // Cancelling id 1 removes the install notification once the installer has been started
            // directly.
            notificationManager.cancel(1);
        }
    }

    /**
     * 获取文件名
     *
     * @return String
     */
    public String getFileName(String url) {
        Logger2.log(this, "下载链接" + url);
        String filename;
        if (!TextUtils.isEmpty(url) && url.indexOf("/") != 1) {
            filename = url.split("/")[url.split("/").length - 1];
        } else {
            filename = url;
        }
        if (filename.contains(".apk")) {
            filename = filename.replace(".apk", "");
        }
        return filename;
    }

    /**
     * On API 26+ the builder is created with the channel id. Older versions have no channels, so
     * the builder gets only the priority value 4.
     */
    public final NotificationCompat.Builder createNotificationBuilder(String channelId) {

        NotificationCompat.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(getApplicationContext(),channelId);
        } else {
            builder = new NotificationCompat.Builder(this);
            builder.setPriority(4);
        }
        return builder;
    }

    /**
     * This and the callbacks below come from the view contracts. The service has no UI, so they do
     * nothing.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void handleIntent(Intent msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void finishActivity() {

    }

    @Override
    public Observable<ResponseBody> downloadFile(String url, ProgressResponseBody.ProgressListener progressListener) {
        // Builds a client whose base is extractUrl(url) + "/", reports progress through the given
        // listener, and requests the full url against it.
        return ApiServiceFactory.getInstance().createApiWithParams(extractUrl(url)+"/", progressListener).downloadFile(url);
    }

}
