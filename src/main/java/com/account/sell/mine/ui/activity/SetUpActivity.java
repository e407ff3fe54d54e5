/*
 * Runs the settings screen. Most rows open other screens, the system notification settings or a
 * privacy web page, and logout overwrites the stored token and opens the login screen. The version
 * row asks the presenter for version data; when the server offers a newer build, an UpdateDialog
 * offers to install an APK already on disk or to download one. Download progress feeds a
 * notification and, through the Handler, the dialog button text. On completion the temp file is
 * renamed and an installer is launched via FileProvider. versionInfo, upgradeDialog and the
 * notification objects are shared across these steps, and phone is kept current through EventBus
 * events received between onStart and onDestroy.
 */
package com.account.sell.mine.ui.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.bean.DataRelayUtil;
import com.account.sell.bean.VersionUpdateBean;
import com.account.sell.mvp.ui.activity.LoginActivity;
import com.account.sell.mvp.ui.activity.WebActivity;
import com.blankj.utilcode.util.AppUtils;

import common.WEActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiEndpoints;
import unnamed.ApkFileHelper;
import unnamed.AppComponent2;
import unnamed.ClickGuard;
import unnamed.CommonDialog;
import unnamed.GsonUtils;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.PhoneChangeEvent;
import unnamed.PrivacyComponentBuilder;
import unnamed.PrivacyContract;
import unnamed.PrivacyPresenter;
import unnamed.PrivacySetModule;
import unnamed.ProgressResponseBody;
import unnamed.SpUtils;
import unnamed.ToastUtils3;
import unnamed.UpdateDialog;

public class SetUpActivity extends WEActivity<PrivacyPresenter> implements View.OnClickListener, PrivacyContract.PrivacyView {

    public ImageView backButton2;
    public RelativeLayout personalLayout;
    public RelativeLayout accountLayout;
    public RelativeLayout notificationLayout;
    public RelativeLayout contactLayout;
    public RelativeLayout informationLayout;
    public RelativeLayout thirdLayout;
    public RelativeLayout privacyLayout;
    public RelativeLayout changePhoneLayout;
    public RelativeLayout privacySetLayout;
    public RelativeLayout versionLayout;
    public TextView versionText;
    public TextView exitText;

    /**
     * phone, userName and isAuth come from the launching intent and are forwarded to the account
     * and change-phone screens; getPhonePage can replace phone later.
     */
    public String phone;
    public boolean isAuth;
    public String userName;

    /**
     * Null until a version check finds a newer build.
     */
    public UpdateDialog upgradeDialog;
    public NotificationManager notificationManager;
    public Notification notification;
    public NotificationCompat.Builder notificationBuilder;
    /**
     * The last parsed version response; the handler, the dialog listener and the download callback
     * all read it.
     */
    public VersionUpdateBean versionInfo;

    /**
     * Created during construction on the main thread, so it uses the main looper. msg.what carries
     * the download percentage: 42 sets the button to "已下载42%", and 100 sets it to the install
     * label "安装". The text changes only while there is version data and the dialog is showing.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (versionInfo != null && upgradeDialog != null & upgradeDialog.isShowing()) {
                upgradeDialog.setUpdateText(msg.what == 100 ? "安装" : ("已下载" + msg.what + "%"));
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.layout_setup;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Must run before any download, because downloadApk and installApk use notificationBuilder
        // and notificationManager.
        initNotification();
        phone = getIntent().getStringExtra("phone");
        userName = getIntent().getStringExtra("userName");
        isAuth = getIntent().getBooleanExtra("isAuth", false);
        String versionName = AppUtils.getAppVersionName();
        versionText.setText(versionName);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void initListener() {
        backButton2.setOnClickListener(this);
        personalLayout.setOnClickListener(this);
        accountLayout.setOnClickListener(this);
        notificationLayout.setOnClickListener(this);
        contactLayout.setOnClickListener(this);
        informationLayout.setOnClickListener(this);
        thirdLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
        changePhoneLayout.setOnClickListener(this);
        privacySetLayout.setOnClickListener(this);
        versionLayout.setOnClickListener(this);
        exitText.setOnClickListener(this);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        backButton2 = findViewById(R.id.iv_cancel);
        personalLayout = findViewById(R.id.rl_personal);
        accountLayout = findViewById(R.id.rl_account);
        notificationLayout = findViewById(R.id.rl_notification);
        contactLayout = findViewById(R.id.rl_contact_person);
        informationLayout = findViewById(R.id.rl_information_collection);
        thirdLayout = findViewById(R.id.rl_third_collection);
        changePhoneLayout = findViewById(R.id.rl_change_phone);
        privacyLayout = findViewById(R.id.rl_privacy);
        privacySetLayout = findViewById(R.id.rl_privacy_set);
        versionLayout = findViewById(R.id.rl_getversion);
        versionText = findViewById(R.id.tv_version);
        exitText = findViewById(R.id.tv_exit);
    }

    @Override
    public String getTitleText() {
        return "设置";
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        Logger3.log(intent);
        ToastUtils3.startIntent(intent);
    }

    @Override
    public void showMessage(String message) {
        Logger3.log(message);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.tv_exit:
                CommonDialog dialog = new CommonDialog(this);
                dialog.show();
                // Opens a logout confirmation dialog with bold text; cancel just closes it.
                dialog.setContentTextStyle("确认退出登录吗？", getResources().getColor(R.color.color141E28), 17);
                dialog.tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                dialog.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }

                    @Override
                    public void onConfirm() {
                        // The token key in the "yhm_register" store is overwritten before the
                        // login screen opens and this screen finishes.
                        SpUtils.put(SetUpActivity.this, "yhm_register", "token", "");
                        ToastUtils3.startIntent(new Intent(ToastUtils3.getContext(), LoginActivity.class));
                        SetUpActivity.this.finish();
                    }
                });
                break;
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.rl_getversion:
                // The version request carries an empty parameter map; the reply arrives in
                // handleVersionResponse.
                showLoading();
                Map<String, Object> params = createParams();
                presenter.requestVersion(params);
                break;
            case R.id.rl_personal:
                ToastUtils3.startClass(UserInfoActivity.class);
                break;
            case R.id.rl_account:
                Intent intentAc = new Intent(this, AccountAndSecurityActivity.class);
                intentAc.putExtra("phone", phone);
                intentAc.putExtra("isAuth", isAuth);
                startActivity(intentAc);
                break;
            case R.id.rl_notification:
                // Opens the system notification settings for this app's package.
                Intent intentNo = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intentNo.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                startActivity(intentNo);
                break;
            case R.id.rl_contact_person:
                ToastUtils3.startClass(UrgentContactActivity.class);
                break;
            case R.id.rl_information_collection:
                ToastUtils3.startClass(InformationCollectionActivity.class);
                break;
            case R.id.rl_third_collection:
                ToastUtils3.showToast("第三方信息收集清单");
                break;
            case R.id.rl_privacy:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("from", 1);
                intent.putExtra("code", ApiEndpoints.yinsiCacheKey);
                startActivity(intent);
                break;
            case R.id.rl_privacy_set:
                ToastUtils3.startClass(PrivacySetActivity.class);
                break;
            case R.id.rl_change_phone:
                Intent intentPhone = new Intent(this, ModifyPhoneActivity.class);
                intentPhone.putExtra("phone", phone);
                intentPhone.putExtra("userName", userName);
                startActivity(intentPhone);
                break;
            default:
                break;
        }
    }

    public final Map<String, Object> createParams() {
        Map<String, Object> params = new HashMap<>();
        // Always returns a new empty map.
        return params;
    }

    @Override
    public void handleVersionResponse(BaseResultData baseResponse) {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // With no data the method returns silently, with no toast or dialog.
            if (baseResponse.getData() == null) {
                return;
            }
            // Serializes the whole response to JSON and parses it back as VersionUpdateBean to get
            // typed access to its data.
            versionInfo = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(baseResponse), VersionUpdateBean.class);
            System.out.println("versionUpdateBean.getData().getAppVersion()=" + versionInfo.getData().getAppVersion());
            // Publishes the server's version string through the static DataRelayUtil.version for
            // other code to read.
            DataRelayUtil.version = versionInfo.getData().getAppVersion() + "";
            Logger2.info(this, "升级版本信息，服务器版本号与本地版本号" + versionInfo.getData().getAppVersion() + "/"
                    + packageInfo.versionName + "  服务器versionCode与本地" + versionInfo.getData().getAppVersionNum()
                    + "/" + packageInfo.versionCode);

            // An update is offered only when the version names differ, the server code is
            // non-empty and it is greater than the local code. For example, server 12 against
            // local 11 offers an update, while server 11 shows "already latest".
            if (versionInfo.getData().getAppVersion().equals(packageInfo.versionName) || TextUtils.isEmpty(versionInfo.getData().getAppVersionNum()) || Integer.valueOf(versionInfo.getData().getAppVersionNum()) <= packageInfo.versionCode) {
                ToastUtils3.showToast("已经是最新版本哦");
            } else {//需要升级
                Logger2.debug("DevTag", "versionUpdateBean.getData().getTips()=" + versionInfo.getData().getAndroidUpgradeContent());
                upgradeDialog = new UpdateDialog(this);
                // The background thread only posts work back to the UI thread, so the title and
                // content can be filled in after show() has already run below.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                upgradeDialog.setTitleText("升级到新版本V" + versionInfo.getData().getAppVersion());
                                upgradeDialog.setContentText(versionInfo.getData().getAndroidUpgradeContent());
                                Logger2.info(tag, "handleVersion: " + isApkDownloaded(versionInfo));
                                // When this version's APK already exists on disk, the button reads
                                // install instead of download.
                                if (isApkDownloaded(versionInfo)) {
                                    upgradeDialog.setUpdateText("安装");
                                }
                            }
                        });
                    }
                }).start();
                upgradeDialog.show();
                upgradeDialog.setListener(new UpdateDialog.UpdateDialogListener() {
                    @Override
                    public void onUpdate() {
                        // A downloaded file is installed directly. Otherwise a download starts
                        // unless one is already running or the tap came too quickly after the last
                        // one.
                        if (isApkDownloaded(versionInfo)) {
                            File apkFile = ApkFileHelper.getApkFile(versionInfo.getData().getAppVersion());
                            SetUpActivity.this.installApk(apkFile);
                        } else {
                            // Progress text such as "已下载37%" is the only text containing "%", so
                            // its presence means a download is in progress.
                            if (upgradeDialog.getUpdateText().contains("%")) {
                                return;
                            }
                            if (ClickGuard.isFastClick()) {
                                return;
                            }
                            // Writing "已下载0%" first makes a second tap hit the in-progress check
                            // above.
                            upgradeDialog.setUpdateText("已下载0%");
                            downloadApk(versionInfo.getData().getAndroidAddress());
                            ToastUtils3.showToast("正在下载最新版本，请稍候哦");
                        }
                    }

                    @Override
                    public void onCancel() {
                        // When isOpenUpgrade is true, cancel does nothing and the dialog stays on
                        // screen.
                        if (!versionInfo.getData().isOpenUpgrade()) {
                            upgradeDialog.cancel();
                        }
                    }
                });
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public final NotificationCompat.Builder createBuilder(String id) {
        NotificationCompat.Builder builder;
        // From Android O a notification channel id is required, so the builder takes one; older
        // versions use the channel-less constructor with a fixed priority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //当前SDK版本是O以上的,走特殊逻辑
            builder = new NotificationCompat.Builder(getApplicationContext(), id);
        } else {
            //当前SDK版本是O以下的,走正常逻辑
            builder = new NotificationCompat.Builder(this);
            builder.setPriority(4);
        }

        return builder;
    }

    public final void initNotification() {
        // Builds the download notification once with progress 0 of 100; downloadApk later updates
        // the same builder.
        notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = createBuilder("upgrade");
        notificationBuilder
                .setContentTitle("正在更新...")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setDefaults(4)
                .setPriority(2)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setContentText("下载进度:" + 0 + "%")
                .setProgress(100, 0, false);
        notification = notificationBuilder.build();
        // Overwrites the flags that build() produced with ongoing plus auto-cancel.
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
    }

    public final void downloadApk(String url) {
        presenter.downloadFile(url, new ProgressResponseBody.ProgressListener() {
            @Override
            public void onProgress(long currentBytes, long totalBytes, boolean done) {
                // Integer percentage, truncated: 5,242,880 of 10,485,760 bytes gives 50.
                int progress = (int) (currentBytes * 100 / totalBytes);
                notificationBuilder.setProgress(100, progress, false);
                notificationBuilder.setContentText("下载进度:" + progress + "%");
                int test = progress;

                Logger2.info(tag, "onResponseProgress: " + (versionInfo != null && versionInfo.getData().isOpenUpgrade()) + "   " + (upgradeDialog != null & upgradeDialog.isShowing()));
                // The percentage goes through the Handler so the dialog text is changed on the
                // main thread.
                Message message = new Message();
                message.what = test;
                handler.sendMessage(message);
                notification = notificationBuilder.build();
                // Notification id 1 is shared with installApk and launchInstaller, so each update
                // replaces the same notification.
                notificationManager.notify(1, notification);
                if (done) {
                    // On completion the temp file is renamed to the final name for this version,
                    // which is what isApkDownloaded and installApk look for.
                    File apkFile = ApkFileHelper.getApkFile(versionInfo.getData().getAppVersion());
                    ApkFileHelper.getTempApkFile(versionInfo.getData().getAppVersion()).renameTo(apkFile);
                    notificationBuilder.setContentTitle("下载完成").setContentText("点击安装").setAutoCancel(true);
                    installApk(apkFile);
                }
            }
        });
    }

    public final void installApk(File apkFile) {
        // Builds an install intent for the notification, so tapping it opens the installer for
        // this APK, and then launches the installer directly.
        Intent intent2 = new Intent(Intent.ACTION_VIEW);
        PendingIntent intent;
        int version_flag = Build.VERSION.SDK_INT;
        Uri uri = FileProvider.getUriForFile(SetUpActivity.this, "com.account.sell.fileprovider", apkFile);
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent2.setDataAndType(uri, "application/vnd.android.package-archive");
        intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // From Android 12 a PendingIntent must declare its mutability, so the immutable flag is
        // used there.
        if (version_flag >= Build.VERSION_CODES.S) {//android 12
            intent = PendingIntent.getActivity(SetUpActivity.this, 0, intent2, PendingIntent.FLAG_IMMUTABLE);
        } else {
            intent = PendingIntent.getActivity(SetUpActivity.this, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        notification = notificationBuilder.setContentIntent(intent).build();
        notificationManager.notify(1, notification);
        launchInstaller(apkFile);
    }

    public final void launchInstaller(File apk) {
        // A null or missing file makes this a no-op, which leaves the notification in place.
        if (apk == null || !apk.exists()) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = FileProvider.getUriForFile(this, "com.account.sell.fileprovider", apk);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        Logger2.debug("DevTag", "file123=" + apk);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivity(intent);
        // Removes the progress notification once the installer has been started.
        notificationManager.cancel(1);

    }

    public boolean isApkDownloaded(VersionUpdateBean versionInfo) {
        // Only the final file name for this version counts; a temp file left by an unfinished
        // download does not.
        File apkFile = ApkFileHelper.getApkFile(versionInfo.getData().getAppVersion());
        if (apkFile.exists()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDownloadBody(ResponseBody body) {

    }

    // 订阅事件
    @Subscribe(threadMode = ThreadMode.MAIN) // 在ui线程执行
    public void getPhonePage(PhoneChangeEvent event) {
        phone = event.getPhone();
    }

    @Override
    public void onStart() {
        super.onStart();
        // 注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // 解除注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void setupComponent(AppComponent2 appComponent2) {
        // Builds the privacy component from the app component and a module wrapping this activity
        // as the view, then injects this activity.
        PrivacyComponentBuilder.builder()
                .appComponent(appComponent2)
                .privacySetModule(new PrivacySetModule(this))
                .build()
                .inject(this);
    }
}
