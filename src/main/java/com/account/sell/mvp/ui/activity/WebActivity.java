package com.account.sell.mvp.ui.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.account.sell.R;
import com.account.sell.bean.ArticleDetailBean;
import com.account.sell.bean.BaseResultData;
import com.account.sell.mvp.service.WebviewDownLoadService;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;

import common.WEActivity;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.AppExitHandler;
import unnamed.ArticleContract;
import unnamed.CommonDialog;
import unnamed.ConfigHolder2;
import unnamed.DownloadPresenter;
import unnamed.GsonUtils;
import unnamed.HttpClient;
import unnamed.LoadingDialog;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.ProgressResponseBody;
import unnamed.SpUtils;
import unnamed.ToastUtils3;
import unnamed.WebComponent;

/**
 * The DownloadPresenter type argument is what downloadApk reaches through the inherited presenter
 * field.
 */
public class WebActivity extends WEActivity<DownloadPresenter> implements ArticleContract.ArticleView {
    public TextView titleView15;
    public WebView webView;
    public TextView timeView;
    public ImageView backView;

    /**
     * Set only on the from=0 path; it stays null when the article is fetched by code.
     */
    public String articleId;

    @Inject
    public AppExitHandler imageLoader;

    @Override
    public void setupComponent(AppComponent2 appComponent) {
        // Builds the WebComponent from the app-wide component plus a ConfigHolder2 module bound to
        // this activity, then injects into this activity, which is what fills the @Inject field
        // above.
        WebComponent.builder()
                .setComponent(appComponent)
                .setModule(new ConfigHolder2(this))
                .build()
                .injectWebActivity(this);

    }

    @Override
    public void showMessage(@NonNull String message) {
        Logger3.i(message);
        ToastUtils3.show(message);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.i(intent);
        ToastUtils3.showIntent(intent);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void onDownloadSuccess(ResponseBody responseBody) {
    }

    @Override
    public int getLayoutId() {
        // The layout must contain the four ids looked up in bindViews.
        return R.layout.viewactivity;
    }

    @Override
    public void initView() {

    }

    /**
     * The manager and builder are set up by initNotification and then reused by downloadApk and
     * the install methods; every post uses id 1, so each update replaces the previous one.
     */
    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    public Notification notification;

    @Override
    public void initListener() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void bindViews() {
        // The super call runs first, then the views are bound; initListener and initData
        // dereference these fields, so binding has to happen before them.
        super.bindViews();
        titleView15 = findViewById(R.id.tv_my_title);
        webView = findViewById(R.id.tv_content);
        timeView = findViewById(R.id.titile);
        backView = findViewById(R.id.iv_my_back);
    }

    /**
     * Joins entries as key=value& in the map's iteration order. A null or empty value is written
     * as "key=&", and other values are URL-encoded as UTF-8: {a:"1 2", b:""} gives "a=1+2&b=&".
     * The trailing '&' is kept, and an empty map yields "" (or "?").
     */
    public String buildQuery(Map<String, String> params, boolean liveFirst) {
        StringBuffer data = new StringBuffer();
        if (params.size() > 0) {
            for (String key : params.keySet()) {
                data.append(key + "=");
                if (StringUtils.isEmpty(params.get(key))) {
                    data.append("&");
                    continue;
                } else {
                    String value = params.get(key);
                    try {
                        value = URLEncoder.encode(value, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        // If the encoding is rejected, the raw value is appended unencoded.
                        e.printStackTrace();
                    }
                    data.append(value + "&");
                }

            }
        }
        // liveFirst only decides whether a leading '?' is prepended; the else branch copies the
        // text unchanged.
        if (liveFirst) {
            data = new StringBuffer("?" + data.toString());
        } else {
            data = new StringBuffer(data.toString());
        }
        return data.toString();
    }

    /**
     * Parses the HTML with Jsoup and sets width="100%" and height="auto" on every img tag so
     * images scale to the WebView width. If parsing throws, the input is returned unchanged.
     */
    public static String setImageSizes(String oldContent) {
        String newContent = oldContent;
        try {
            Document document = Jsoup.parse(oldContent);
            Elements allImgElements = document.getElementsByTag("img");

            for (Element e : allImgElements) {
                e.attr("width", "100%");
                e.attr("height", "auto");
            }

            // Jsoup serialises the whole document, so the result includes the html/head/body
            // elements that Jsoup normalises in.
            newContent = document.toString();
        } catch (Exception e) {
            // Do nothing in here
        }

        return newContent;
    }

    /**
     * From Android O the builder is bound to the given channel id ("upgrade" when called from
     * initNotification). Older versions use the channel-less constructor and set the priority
     * directly.
     */
    public final NotificationCompat.Builder createNotificationBuilder(String upgrade) {
        NotificationCompat.Builder notificationBuilder1 = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder1 = new NotificationCompat.Builder(getApplicationContext(), upgrade);
        } else {
            notificationBuilder1 = new NotificationCompat.Builder(this);
            notificationBuilder1.setPriority(4);
        }
        return notificationBuilder1;
    }
    public String getFileName(String url) {
        String result = url;
        if (!TextUtils.isEmpty(url)) {
            if (url.indexOf("/") != 1) {
                String[] urlArr = url.split("/");
                result = urlArr[urlArr.length - 1];
            }
        }

        // replace removes every occurrence of ".apk" in the segment, not just the suffix.
        if (result.contains(".apk")) {
            result = result.replace(".apk", "");
        }

        return result;

    }
    public static String unescapeUnicode(String text) {
        Pattern p = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
        Matcher m = p.matcher(text);
        while (m.find()) {
            char ch = (char) Integer.parseInt(m.group(2), 16);
            text = text.replace(m.group(1), ch + "");
        }
        return text;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing "from" extra defaults to 0, the path that reads the article from the extras.
        int from = intent.getIntExtra("from", 0);
        switch (from) {
            case 0:
                 articleId = intent.getStringExtra("ID");
                String title = intent.getStringExtra("title");
                String content = intent.getStringExtra("content");
                String createTime = intent.getStringExtra("createTime");
                // The null check keeps unescapeUnicode from receiving null; a null content leaves
                // the title and time unset.
                if (content != null) {
                    titleView15.setText(title);
                    timeView.setText(createTime);
                    String content1 = unescapeUnicode(content);
                    if (!TextUtils.isEmpty(content)) {
                        String body = "<html>\n" +
                                "\t<head>\n" +
                                "\t\t<meta charset=\"UTF-8\">\n" +
                                "\t</head>\n" +
                                "\t\n" +
                                "\t<body>" + content1 + "</html>";
                        // A null base URL loads the HTML string without an origin, and
                        // setImageSizes runs on the full page just before loading.
                        webView.loadDataWithBaseURL(null, setImageSizes(body), "text/html", "utf-8", null);
                    }
                }
                break;


            case 1:
                String codeNum = intent.getStringExtra("code");

                String url = ApiEndpoints.mapiBaseUrl() + "api/front/article/infoofcode?code=" + codeNum;
                HttpClient.getInstance().getAsync(url, new HttpClient.HttpCallback() {
                    @Override
                    public void onResponse2(Call call, Response response) throws IOException {

                        String sd = response.body().string();
                        // The response is first read as the generic BaseResultData. Only when its
                        // code equals ApiEndpoints.successCode is it re-serialised and parsed
                        // again as ArticleDetailBean to get the typed article fields.
                        BaseResultData baseResultData = GsonUtils.getGson().fromJson(sd, BaseResultData.class);
                        if (ApiEndpoints.successCode == baseResultData.getCode()) {
                            Gson gson = GsonUtils.getGson();
                            String json = gson.toJson(baseResultData);
                            ArticleDetailBean articleDetailBean = GsonUtils.getGson().fromJson(json, ArticleDetailBean.class);
                            // View updates are posted through runOnUiThread so the views are
                            // touched on the main thread.
                            WebActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    titleView15.setText(articleDetailBean.getData().getTitle());
                                    timeView.setText(articleDetailBean.getData().getCreateTime());
                                    String content = articleDetailBean.getData().getContent();
                                    // Empty or null content skips unescapeUnicode, and the check
                                    // below then skips loading the page.
                                    String content1 = TextUtils.isEmpty(content) ? content : unescapeUnicode(content);
                                    if (!TextUtils.isEmpty(content)) {
                                        String body = "<html>\n" +
                                                "\t<head>\n" +
                                                "\t\t<meta charset=\"UTF-8\">\n" +
                                                "\t</head>\n" +
                                                "\t\n" +
                                                "\t<body>" + content1 + "</html>";
                                        webView.loadDataWithBaseURL(null, setImageSizes(body), "text/html", "utf-8", null);

                                    }

                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure2(Call call, IOException e) {
                        // A network failure is only logged; the page stays blank.
                        Logger2.e("OkHttp", e.toString());

                    }
                });
                break;

            default:
                break;
        }



        // Only URLs that end in "apk" are offered for download; other downloads the WebView
        // reports are logged and ignored.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String b, String s, String s1, String s2, long l) {
                Logger2.e(this, "webview的下载事件：" + b);
                if (!TextUtils.isEmpty(b) && b.endsWith("apk")) {


                    CommonDialog dialog15 = new CommonDialog(WebActivity.this);
                    dialog15.show();
                    dialog15.setContentText("是否下载 " + b);
                    dialog15.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                        @Override
                        public void onConfirm() {
                            dialog15.cancel();
                            // The flag defaults to false when it was never written. downloadApk
                            // sets it to true and clears it on completion, so it blocks a second
                            // download while one is in progress.
                            Object isdowning = SpUtils.get(WebActivity.this,"yhm_register", "yhm_downling",false);
                            if (!(Boolean) isdowning) {
                                Intent intent = new Intent(WebActivity.this, WebviewDownLoadService.class);
                                intent.putExtra("url", b);
                                startService(intent);
                            } else {
                                ToastUtils3.show("正在下载中...");
                            }
                        }

                        @Override
                        public void onCancel() {
                            dialog15.cancel();
                        }
                    });
                }

            }
        });
        // Returning false from shouldOverrideUrlLoading lets this WebView load clicked links
        // itself rather than passing them to another app.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        // Runs last so the notification fields exist before any download progress is reported.
        initNotification();
    }

    @Override
    public void showLoading() {
        // loadingDialog is created lazily on first use and reused afterwards.
        if (loadingDialog != null) {
            loadingDialog.show();
        } else {
            loadingDialog = new LoadingDialog(WebActivity.this);
            loadingDialog.show();
        }
    }
    @Override
    public void hideLoading() {
        // A dialog is created if none exists only so isShowing can be called; a new dialog is not
        // showing, so nothing is cancelled.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(WebActivity.this);
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }

    }
    /**
     * Marks a download as running, then lets the presenter fetch the file under the name from
     * getFileName. initNotification must already have run, because the listener writes to
     * notificationBuilder and notificationManager.
     */
    public final void downloadApk(String downloadUrl){
        final String name = getFileName(downloadUrl);
        SpUtils.put(WebActivity.this,"yhm_register", "yhm_downling",true);
        presenter.download(downloadUrl, name, new ProgressResponseBody.ProgressListener() {
            @Override
            public void onProgress(long bytesRead, long contentLength, boolean done) {
                // Integer percent of bytes read; for example, 512 of 2048 gives 25. An unknown or
                // zero length (contentLength <= 0) reports 0 instead of dividing by zero.
                int reset = contentLength > 0 ? (int) (100 * bytesRead / contentLength) : 0;

                notificationBuilder.setProgress(100, reset, false);

                notificationBuilder.setContentText("下载进度" + ":" + reset + "%");
                notification = notificationBuilder.build();
                notificationManager.notify(1, notification);
                if (done) {
                    // Clearing the flag once done lets the dialog start the next download.
                    SpUtils.put(WebActivity.this,"yhm_register", "yhm_downling",false);

                    // The download is written to a ".temp" file and renamed to ".apk" once complete
                    final File target = new File(app.getExternalCacheDir() + File.separator + "WebDownload" + File.separator + name + ".apk");
                    final File temp = new File(app.getExternalCacheDir() + File.separator + "WebDownload" + File.separator + name + ".temp");
                    temp.renameTo(target);
                    // The title and text change to the finished state here; installDownloadedFile
                    // then attaches the install intent and posts it under the same id.
                    notificationBuilder.setContentTitle("下载完成").setContentText("点击安装").setAutoCancel(true);
                    installDownloadedFile(target);
                }

            }
        });
    }
    /**
     * Builds the "upgrade"-channel notification at 0% and keeps the builder so later progress
     * updates only change the text and the progress bar.
     */
    public final void initNotification() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = createNotificationBuilder("upgrade");

        notificationBuilder.setContentTitle("正在下载...").
                setSmallIcon(R.mipmap.ic_launcher).
                setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)).
                setDefaults(4).
                setPriority(2).
                setAutoCancel(true).
                setOnlyAlertOnce(true).
                setContentText("下载进度" + ":" + "0%").
                setProgress(100, 0, false);
        notification = notificationBuilder.build();
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
    }

    /**
     * Attaches an install PendingIntent to the notification and posts it, then opens the installer
     * directly through installApk. The FileProvider authority must match a provider declared for
     * this app, otherwise getUriForFile throws.
     */
    public final void installDownloadedFile(File file) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        int sdkInt = Build.VERSION.SDK_INT;
        Uri apkUri = FileProvider.getUriForFile(WebActivity.this, "com.account.sell.fileprovider", file);
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        installIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        PendingIntent pendingIntent = null;
        // From Android S a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is used
        // there; earlier versions use FLAG_UPDATE_CURRENT.
        if (sdkInt >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(WebActivity.this, 0, installIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(WebActivity.this, 0, installIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        notification = notificationBuilder.setContentIntent(pendingIntent).build();
        notificationManager.notify(1, notification);

        installApk(file);
    }

    public final void installApk(File file) {
        // A null or missing file returns without launching anything and leaves the notification in
        // place.
        if (file == null || !file.exists()) {
            return;
        }
        Intent apkIntent = new Intent(Intent.ACTION_VIEW);
        apkIntent.setDataAndType(FileProvider.getUriForFile(this, "com.account.sell.fileprovider", file), "application/vnd.android.package-archive");
        Logger2.d("Jdoe", "file123=" + file);

        apkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        apkIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(apkIntent);
        // Once the installer has been started, the download notification with id 1 is removed.
        notificationManager.cancel(1);
    }

}
