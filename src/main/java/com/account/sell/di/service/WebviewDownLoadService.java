/*
 * Downloads an APK whose address comes in the "url" extra, shows its progress in notification 1,
 * and when done renames the .temp file to .apk and opens the package installer. onHandleIntent
 * sets up the notification with initNotificationBuilder, derives a base name with getFileName,
 * sets a "downloading" preference flag and passes the work to DownloadPresenter with a progress
 * listener. The notification fields are shared by that listener and the install path, so
 * initNotificationBuilder must run first. downloadFile supplies the network Observable, using
 * extractUrl for the base address, and the other view callbacks are empty.
 */
package com.account.sell.di.service;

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

/**
 * <pre>
 * @description 下载网页中的安装包并提示安装
 * </pre>
 */
public class WebviewDownLoadService extends IntentService implements ArticleContract.ArticleView, ArticleContract.WebContractView {
    /**
     * Rebuilt from notificationBuilder on each progress step and again when the install
     * notification is posted.
     */
    public Notification notification;
    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;

    public WebviewDownLoadService() {
        super("WebviewDownLoadService");
    }

    /**
     * From API 26 the builder is tied to the channel id; below that the id is not used and the
     * builder takes only the context and a priority.
     */
    public final NotificationCompat.Builder createNotificationBuilder(String channelId) {
        NotificationCompat.Builder notificationBuilder;

        if (Build.VERSION.SDK_INT >= 26) {
            notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId);
        } else {
            notificationBuilder = new NotificationCompat.Builder(this);
            notificationBuilder.setPriority(4);
        }

        return notificationBuilder;
    }

    /**
     * Static entry point used from the anonymous listener; it just forwards to
     * showInstallNotification.
     */
    public static void launchInstall(WebviewDownLoadService downLoadService, File file) {
        downLoadService.showInstallNotification(file);
    }

    // 从文本中提取第一个URL
    public static String extractUrl(String message) {
        Pattern p = Pattern.compile("((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(message);
        return m.find() ? m.group() : message;
    }

    public String getFileName(String url) {// 从链接获取它的文件名，并去掉.apk后缀
        Logger2.debug(this, "下载链接" + url);
        if (!TextUtils.isEmpty(url) && url.indexOf("/") != 1) {
            url = url.split("/")[url.split("/").length - 1];
        }
        if (url.contains(".apk")) {
            // replace removes every ".apk" in the name, so "a.apk.apk" also becomes "a".
            url = url.replace(".apk", "");
            return url;
        } else {
            return url;
        }
    }

    /**
     * The bar starts at 0 of 100 with "0%" text; the progress listener later updates the same
     * builder.
     */
    public final void initNotificationBuilder() {
        // 创建 NotificationManager 与 NotificationBuilder
        String channelId = "upgrade";
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = createNotificationBuilder(channelId);
        notificationBuilder.setContentTitle("正在下载...") // 设置通知标题
                .setSmallIcon(R.mipmap.ic_launcher) // 设置通知小图标
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)) // 设置通知大图标
                .setDefaults(4)
                .setPriority(2)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setContentText("下载进度" +":" + "0" + "%")
                .setProgress(100, 0, false);// 第二，三个参数表示进度条的最大值与当前值，第四个值表示是否使用模糊进度条
        notification = notificationBuilder.build(); // 获取Notification
        // These flags apply only to this Notification object; later build() calls create new
        // objects without them.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT; // 点击后自动取消 | 常驻通知

    }

    /**
     * Uses the same FileProvider authority as openApkFile, reposts notification 1 with a tap
     * action that opens the installer, then calls openApkFile so the installer also opens at once.
     */
    public final void showInstallNotification(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        int requestCode = 0;
        int SDK_INT = Build.VERSION.SDK_INT;
        Uri data = FileProvider.getUriForFile(this, "com.account.sell.fileprovider", file);
        PendingIntent pendingIntent;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // From Android 12 (S) a PendingIntent must state its mutability, so FLAG_IMMUTABLE is used
        // there; older versions take FLAG_UPDATE_CURRENT.
        if (SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        notification = notificationBuilder
                .setContentIntent(pendingIntent) // 下载完毕后，点击跳转安装
                .build();
        notificationManager.notify(1, notification); // 再次进行通知，用于下载完毕后
        //打开安装界面
        openApkFile(file);
    }

    public final void openApkFile(File file) {
        // If the file is null or missing, nothing happens and notification 1 stays, still offering
        // its install tap.
        if (file != null && file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri data = FileProvider.getUriForFile(this, "com.account.sell.fileprovider", file);
            intent.setDataAndType(data, "application/vnd.android.package-archive");
            Logger2.log("DevTag", "file123=" + file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivity(intent);
            // Cancelling id 1 removes the notification posted just before in
            // showInstallNotification whenever the installer was opened.
            notificationManager.cancel(1);
        }
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        // Must run before the download starts, since the listener uses notificationManager and
        // notificationBuilder without null checks.
        initNotificationBuilder();
        String  downloadUrl = intent.getStringExtra("url");
        try {
            final String fileName = getFileName(downloadUrl);
            // Set true before the download and back to false only in the listener's done branch.
            SpUtils.put(this, "yhm_register", "yhm_downling", true);
            new DownloadPresenter(this, this, getApplication()).download(downloadUrl, fileName, new ProgressResponseBody.ProgressListener() {
                @Override
                public void onProgress(long progress, long total, boolean done) {
                    // 设置当前进度
                    int currentProgress = total > 0 ? (int) (100 * progress / total) : 0;
                    notificationBuilder.setProgress(100, currentProgress, false); // 设置进度
                    notificationBuilder.setContentText("下载进度" + ":" + currentProgress + "%"); // 设置进度文字
                    notification = notificationBuilder.build(); // 获取Notification
                    notificationManager.notify(1, notification); // 进行通知
                    if (done) {
                        SpUtils.put(WebviewDownLoadService.this, "yhm_register", "yhm_downling", false);

                        // Both paths sit in the external cache's WebDownload folder; the .temp
                        // name is renamed to the .apk name that is then installed.
                        String newFilePath = getApplication().getExternalCacheDir() + File.separator + "WebDownload" + File.separator + fileName + ".apk";
                        File newFile = new File(newFilePath);
                        String tempFilePath = getApplication().getExternalCacheDir() + File.separator + "WebDownload" + File.separator + fileName + ".temp";
                        File tempFile = new File(tempFilePath);
                        // The rename's boolean result is ignored; if it fails, openApkFile's
                        // exists check on the .apk decides whether the installer opens.
                        tempFile.renameTo(newFile);
                        String RButtonText = "下载完成";
                        notificationBuilder.setContentTitle(RButtonText)
                                .setContentText("点击安装").setAutoCancel(true);
                        launchInstall(WebviewDownLoadService.this, newFile);
                    }
                }
            });
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * The view callbacks from here to onDownloadSuccess are empty; progress and completion are
     * handled only by the listener in onHandleIntent.
     */
    @Override
    public void finishActivity() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    public void onDownloadSuccess(ResponseBody responseBody) {

    }

    @Override
    public Observable<ResponseBody> downloadFile(String url, ProgressResponseBody.ProgressListener progressListener) {
        // The base address is the first URL found in url with a slash added, and the progress
        // listener goes with it to createApiWithParams; the full url is then passed to
        // downloadFile.
        return ApiServiceFactory.getInstance().createApiWithParams(extractUrl(url) + "/", progressListener).downloadFile(url);
    }
}
