/*
 * Main tabbed screen of the app. It swaps four fragments in one container from a bottom bar, sets
 * up the Rong instant-messaging kit, and checks for, downloads and installs app updates. Tab
 * clicks and EventBus jump events go through selectTab, which hides currentFragment, adds or shows
 * the chosen fragment and recolors the bar; currentFragment and the ordered fragments list are
 * state that every tab method shares. Updates flow from presenter.requestVersion to onVersionInfo,
 * which opens an UpdateDialog; downloadApkFile feeds progress to a notification and to
 * progressHandler, and on completion installApk hands the file to the system installer. Setup
 * order matters: bindViews must fill the view fields before initListener and initView run, and
 * initView must make homeFragment current before any tab switch or state save.
 */
package com.account.sell.mvp.ui.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.bean.DataRelayUtil;
import com.account.sell.bean.GroupInfoBean;
import com.account.sell.bean.IssueEvent;
import com.account.sell.bean.ShopInfoBean;
import com.account.sell.bean.VersionUpdateBean;
import com.account.sell.mvp.service.PraiseService;
import com.account.sell.mvp.service.WebviewDownLoadService;
import com.account.sell.mvp.ui.view.CustomizeMessage;
import com.account.sell.sellaccount.ui.activity.SelectReleaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import common.WEActivity;

import io.rong.imkit.GlideKitImageEngine;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;
import io.rong.message.SightMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import unnamed.ActivityModule2;
import unnamed.ApiEndpoints;
import unnamed.ApkFileHelper;
import unnamed.AppComponent2;
import unnamed.AppComponentBuilder;
import unnamed.AppExitHandler;
import unnamed.ChatExtensionConfig;
import unnamed.ClickGuard;
import unnamed.CommonDialog;
import unnamed.ConfirmDialog;
import unnamed.ConversationListFragment;
import unnamed.ConversationListProvider;
import unnamed.DeviceIdProvider2;
import unnamed.GsonUtils;
import unnamed.HomeContract;
import unnamed.HomeFragment;
import unnamed.HomePresenter;
import unnamed.ImageLoader;
import unnamed.JumpEvent;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.MineFragment;
import unnamed.PraiseDialog;
import unnamed.PrivacyDialog;
import unnamed.ProgressResponseBody;
import unnamed.RecoveryAccountFragment;
import unnamed.SpUtils;
import unnamed.StoreRater;
import unnamed.ToastUtils3;
import unnamed.UpdateDialog;

/**
 * Presenter-driven home view. The presenter, app and tag members used below come from the
 * WEActivity base class, which also drives the overridden lifecycle hooks such as bindViews,
 * initView and initData.
 */
public class HomeActivityActivity extends WEActivity<HomePresenter> implements HomeContract.HomeView {

    /**
     * Bottom-bar icons. updateTabIcons swaps each one between its selected and unselected image
     * whenever the tab changes.
     */
    public ImageView homeIcon;
    public ImageView sellIcon;
    public ImageView issueIcon;
    public ImageView newsIcon;
    public ImageView mineIcon;

    /**
     * Bottom-bar labels, recolored by selectTab and showMineFragment: the active tab gets
     * colorFF5050 and every other label gets color818181.
     */
    public TextView homeText;
    public TextView newsText;
    public TextView mineText;
    public TextView sellText;
    public TextView issueText;
    /**
     * Badges next to the news and mine tabs. newsPointView is driven by unreadObserver and hidden
     * by updateTabIcons when the news tab is selected.
     */
    public TextView newsPointView;
    public TextView minePointView;
    /**
     * Clickable tab containers. Their ids are the keys that onClick and selectTab switch on, so
     * the ids must stay in step with the layout.
     */
    public LinearLayout homeLayout;
    public LinearLayout sellLayout;
    public LinearLayout newsLayout;
    public LinearLayout issueLayout;
    public LinearLayout mineLayout;

    /**
     * Assigned in restoreState, which initView calls first, so it is null until initView has run;
     * every transaction method depends on it.
     */
    public FragmentManager fragmentManager;
    /**
     * The four tab fragments, either recovered by tag in restoreState after a re-creation or
     * created fresh in initView.
     */
    public Fragment homeFragment, sellFragment, mineFragment, newsFragment;
    /**
     * Position-indexed tab list in the order 0 home, 1 sell, 2 news, 3 mine, exactly as
     * collectFragments builds it. selectTab and showMineFragment read fixed indexes, so the order
     * must not change.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Target of the tab switch in progress; after a switch it keeps pointing at the last chosen
     * tab.
     */
    public Fragment selectedFragment = null;
    /**
     * Fragment that is visible now. selectTab and showMineFragment hide it before switching, and
     * onSaveInstanceState reads its class, so it must be non-null before any of them runs;
     * showHomeFragment sets it during initView.
     */
    public Fragment currentFragment;
    /**
     * Time of the first press of a potential double back press; 0 until the first press, so that
     * press always counts as a first one.
     */
    public long lastBackPressTime = 0;
    /**
     * Per-tab refresh throttles: a tab reloads its data on selection only if more than 3000 ms
     * have passed since its own last refresh.
     */
    public long lastHomeRefreshTime = 0, lastNewsRefreshTime = 0, lastMineRefreshTime = 0;

    /**
     * Built with the no-argument constructor while the activity is constructed, so it is bound to
     * that thread's looper and progress messages posted from onProgress are handled there.
     * msg.what carries a percentage from 0 to 100: at 100 the dialog button reads 安装, otherwise
     * 已下载 followed by the number and %, e.g. what=42 gives 已下载42%. Nothing changes unless
     * versionInfo is set and the dialog is showing.
     */
    public Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (versionInfo != null) {
                if (upgradeDialog != null & upgradeDialog.isShowing()) {
                    upgradeDialog.setUpdateText(msg.what == 100 ? "安装" : "已下载" + msg.what + "%");
                }
            }
        }
    };
    /**
     * Full HTML page built from privacyHtml by showPrivacyDialog before it is loaded into the
     * dialog's WebView.
     */
    public String htmlContent = "";

    /**
     * Filled by the injection in setupComponent; onKeyDown uses it to leave the app after a double
     * back press.
     */
    @Inject
    public AppExitHandler appExitHandler;
    /**
     * Also injected; supplies the uniq_id value for buildSortedParams and buildSortedParamsCopy,
     * so those must not run before setupComponent.
     */
    @Inject
    public DeviceIdProvider2 deviceIdProvider;

    /**
     * 弹出升级框
     */
    public UpdateDialog upgradeDialog;
    /**
     * Parsed server reply from onVersionInfo. It stays null until a reply with data arrives; the
     * progress handler, the download listener and the install path all read its version to locate
     * the APK files.
     */
    public VersionUpdateBean versionInfo;

    /**
     * 下载显示提示栏
     */
    public NotificationManager notificationManager;
    /**
     * One builder reused for every progress update and for the final install notification. All of
     * them are posted under notification id 1, so each post replaces the previous one.
     */
    public NotificationCompat.Builder notificationBuilder;
    public Notification notification;

    /**
     * Stopped on exit in onKeyDown, but only when it is non-null.
     */
    public Intent serviceIntent;

    /**
     * Bundle handed to onCreate, kept so initView can pass it to restoreState; it is null on a
     * fresh start.
     */
    public Bundle savedState;

    /**
     * Created in bindViews, so showPrivacyDialog must not run before bindViews.
     */
    public PrivacyDialog privacyDialog;

    @Override
    public int getLayoutId() {
        // Layout holding the tab bar views and the fl_container that every tab fragment is added
        // to.
        return R.layout.layout_home;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Captured before super.onCreate so the value is already in place if the base class runs
        // initView during that call.
        savedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    /**
     * After a re-creation the FragmentManager has already re-attached the tab fragments, so they
     * are looked up by the class-name tags that selectTab and showHomeFragment add them under
     * instead of being created again. The fragment that onSaveInstanceState recorded as current is
     * then hidden, so initView's showHomeFragment leaves only the home tab visible. With a null
     * bundle only fragmentManager is set and the fragment fields keep their values.
     */
    public void restoreState(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            homeFragment = (HomeFragment) fragmentManager.findFragmentByTag(HomeFragment.class.getName());
            sellFragment = (RecoveryAccountFragment) fragmentManager.findFragmentByTag(RecoveryAccountFragment.class.getName());
            newsFragment = (ConversationListFragment) fragmentManager.findFragmentByTag(ConversationListFragment.class.getName());
            mineFragment = (MineFragment) fragmentManager.findFragmentByTag(MineFragment.class.getName());
            // Rebuilt here so the list holds the recovered instances; initView rebuilds it again
            // after creating any fragment that was not found.
            fragments = collectFragments();
            // The position key holds the class name of the fragment that was current, which is
            // also the tag it was added under.
            String tag = savedInstanceState.getString("position");
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            fragmentManager.beginTransaction().hide(fragment).commit();
        }
    }

    /**
     * Returns a new list in the fixed tab order 0 home, 1 sell, 2 news, 3 mine. Entries are
     * whatever the four fields hold at call time, including null, so call it after they are
     * filled.
     */
    public final ArrayList<Fragment> collectFragments() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(homeFragment);
        list.add(sellFragment);
        list.add(newsFragment);
        list.add(mineFragment);
        return list;
    }

    @Override
    public void initListener() {
        homeLayout.setOnClickListener(this::onClick);
        sellLayout.setOnClickListener(this::onClick);
        newsLayout.setOnClickListener(this::onClick);
        issueLayout.setOnClickListener(this::onClick);
        mineLayout.setOnClickListener(this::onClick);
    }

    @Override
    public void bindViews() {
        super.bindViews();
        privacyDialog = new PrivacyDialog(this);
        homeText = (TextView) findViewById(R.id.tv_home);
        sellText = (TextView) findViewById(R.id.tv_sell);
        issueText = (TextView) findViewById(R.id.tv_sell_other);
        newsText = (TextView) findViewById(R.id.tv_news);
        mineText = (TextView) findViewById(R.id.tv_mine);
        homeIcon = (ImageView) findViewById(R.id.iv_home);
        sellIcon = (ImageView) findViewById(R.id.iv_sell);
        issueIcon = (ImageView) findViewById(R.id.iv_sell_other);
        newsIcon = (ImageView) findViewById(R.id.iv_news);
        mineIcon = (ImageView) findViewById(R.id.iv_mine);
        newsPointView = (TextView) findViewById(R.id.tv_news_point);
        minePointView = (TextView) findViewById(R.id.tv_mine_point);
        homeLayout = (LinearLayout) findViewById(R.id.ll_home);
        sellLayout = (LinearLayout) findViewById(R.id.ll_sell);
        issueLayout = (LinearLayout) findViewById(R.id.ll_sell_other);
        newsLayout = (LinearLayout) findViewById(R.id.ll_news);
        mineLayout = (LinearLayout) findViewById(R.id.ll_mine);
    }

    public final void showPrivacyDialog() {
        // Wraps privacyHtml in a minimal page that declares UTF-8, so the WebView decodes the text
        // with that charset.
        htmlContent = "<html>\n" +
            "\t<head>\n" +
            "\t\t<meta charset=\"UTF-8\">\n" +
            "\t</head>\n" +
            "\t\n" +
            "\t<body>" +
            privacyHtml +

            "</body></html>";
        // The dialog is shown first, and then its title, button text and WebView content are
        // filled in.
        privacyDialog.show();
        privacyDialog.titleText.setText("用户协议与隐私政策");
        privacyDialog.agreeButton.setText("同意");
        // A null base URL leaves relative links in the markup with no base to resolve against;
        // downloadApk first sets every img to full width before the page is loaded.
        privacyDialog.webView.loadDataWithBaseURL(null, downloadApk(htmlContent), "text/html", "utf-8", null);
        privacyDialog.setListener(new PrivacyDialog.Listener() {
            @Override
            public void onDisagree() {
                // Refusing closes the dialog and finishes this activity.
                privacyDialog.cancel();
                finish();
            }

            @Override
            public void onAgree() {
                // Agreement is stored as yhm_privacy=true in the yhm_time preferences before the
                // dialog closes.
                SpUtils.put(HomeActivityActivity.this, "yhm_time", "yhm_privacy", true);
                privacyDialog.cancel();
            }
        });
    }

    /**
     * Configures a WebView for loaded pages: JavaScript and DOM storage on, zoom supported without
     * the on-screen controls, default font size 18, no cache, and media allowed to play without a
     * tap. Link navigation stays inside the view, and APK downloads are offered through
     * WebviewDownLoadService instead of being opened.
     */
    public final void initWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDefaultFontSize(18);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every link itself instead of handing it to
                // another app.
                return false;
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Logger2.debug(this, "webview的下载事件：" + url);
                // 只处理apk下载
                if (!TextUtils.isEmpty(url) && url.endsWith("apk")) {
                    // The filter is a plain suffix test on the whole URL, so a link with a query
                    // string after .apk is ignored and nothing is shown.
                    CommonDialog commonDialog = new CommonDialog(HomeActivityActivity.this);
                    commonDialog.show();
                    commonDialog.setContentText("是否下载 " + url);
                    commonDialog.setOnButtonClickListener(new CommonDialog.OnDialogButtonClickListener() {
                        @Override
                        public void onConfirm() {
                            commonDialog.cancel();
                            // Reads yhm_downling from the yhm_register preferences, defaulting to
                            // false. When false, a WebviewDownLoadService is started with the URL
                            // in the url extra; when true, only the toast 正在下载中... is shown and no
                            // service is started.
                            if (!(Boolean) SpUtils.get(HomeActivityActivity.this, "yhm_register", "yhm_downling", Boolean.FALSE)) {
                                Intent intent = new Intent(HomeActivityActivity.this, WebviewDownLoadService.class);
                                intent.putExtra("url", url);
                                HomeActivityActivity.this.startService(intent);
                            } else {
                                ToastUtils3.show("正在下载中...");
                            }
                        }

                        @Override
                        public void onCancel() {
                            commonDialog.cancel();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void initData() {
        //会话类型
        Conversation.ConversationType[] conversationTypes = new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE,
            Conversation.ConversationType.GROUP,
            Conversation.ConversationType.SYSTEM};
        // Registered as a forever observer, so it is not tied to any lifecycle; onDestroy removes
        // it so it stops holding a reference to this activity.
        UnReadMessageManager.getInstance().addForeverObserver(conversationTypes, unreadObserver);
        //聊天界面添加扩展内容布局
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, MyConversationActivity.class);
        //会话列表
        RongConfigCenter.conversationListConfig().getProviderManager().replaceProvider(PrivateConversationProvider.class, new ConversationListProvider());
        //添加扩展内容
        RongExtensionManager.getInstance().setExtensionConfig(new ChatExtensionConfig());
        //添加扩展头象
        RongConfigCenter.featureConfig().setKitImageEngine(new GlideKitImageEngine() {
            @Override
            public void loadConversationListPortrait(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, Conversation conversation) {
                // Both portrait loaders crop the image to a circle and fall back to
                // rc_default_head when the URL fails to load.
                Glide.with(context)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.mipmap.rc_default_head)
                    .into(imageView);
            }

            @Override
            public void loadConversationPortrait(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, io.rong.imlib.model.Message message) {
                Glide.with(context)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.mipmap.rc_default_head)
                    .into(imageView);
            }
        });
        // Raw list of message classes; CustomizeMessage and SightMessage are registered so the
        // client can decode those message types.
        List messages = new ArrayList<>();
        //注册自定义消息
        messages.add(CustomizeMessage.class);
        messages.add(SightMessage.class);
        RongIMClient.registerMessageType(messages);
        //配置用户信息提供者
        RongUserInfoManager.getInstance().setUserInfoProvider(new UserDataProvider.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String s) {
                presenter.requestUserInfo(s);
                return null;
            }
        }, true);
        // Same pattern for groups: the presenter is asked to fetch and null is returned;
        // onGroupInfo is where the group cache gets filled.
        RongUserInfoManager.getInstance().setGroupInfoProvider(new UserDataProvider.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String s) {
                presenter.requestGroupInfo(s);
                return null;
            }
        }, false);
        // The token is read from the yhm_register preferences with an empty-string default, so
        // connect is called even when no token has been stored.
        RongIM.connect(SpUtils.get(HomeActivityActivity.this, "yhm_register", "im_token", "").toString(), new RongIMClient.ConnectCallback() {

            @Override
            public void onSuccess(String s) {
                Logger2.info("AppLog", "登录成功IM");
                // After a successful login the home products are reloaded 2000 ms later, but only
                // if home is still the current tab at that moment; runOnUiThread makes sure the
                // fragment call happens on the main thread.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (currentFragment != null && currentFragment instanceof HomeFragment) {
                                    ((HomeFragment) currentFragment).reloadProducts();
                                }
                            }
                        });
                    }
                }, 2000);
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus status) {
            }

            // Database-open and connection errors are ignored: no retry, log or message follows a
            // failed connect.
            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
            }
        });
        //版本更新
        presenter.requestVersion(buildEmptyParams());
        startService(new Intent(this, PraiseService.class));
        // 检测通知权限是否开启
        boolean isNotificationEnabled = NotificationManagerCompat.from(HomeActivityActivity.this).areNotificationsEnabled();
        // The prompt appears only while notifications are off and isOpenNotiSet in yhm_pushset is
        // still true (its default). Both buttons clear the flag, so the user is asked once until
        // the preference is reset.
        if (!isNotificationEnabled && (boolean) SpUtils.get(HomeActivityActivity.this, "yhm_pushset", "isOpenNotiSet", true)) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.show();
            confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onCancel() {
                    SpUtils.put(HomeActivityActivity.this, "yhm_pushset", "isOpenNotiSet", false);
                    confirmDialog.cancel();
                }

                @Override
                public void onConfirm() {
                    SpUtils.put(HomeActivityActivity.this, "yhm_pushset", "isOpenNotiSet", false);
                    confirmDialog.cancel();
                    //去打开权限
                    openNotificationSettings(HomeActivityActivity.this);
                }
            });
        }
    }

    /**
     * Opens the system page for this app's notification settings. From Android 8.0 the package
     * goes in EXTRA_APP_PACKAGE; on older versions it is passed as app_package together with
     * app_uid. FLAG_ACTIVITY_NEW_TASK lets the call start from any Context, not only an activity.
     */
    public final void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Must run first: it assigns fragmentManager, which showHomeFragment uses, and recovers
        // re-attached fragments, so the null checks below create only the missing ones.
        restoreState(savedState);
        if (homeFragment == null) {
            homeFragment = HomeFragment.newInstance();
        }
        if (sellFragment == null) {
            sellFragment = RecoveryAccountFragment.newInstance();
        }
        if (newsFragment == null) {
            newsFragment = ConversationListFragment.newInstance();
        }
        if (mineFragment == null) {
            mineFragment = MineFragment.newInstance();
        }
        fragments = collectFragments();
        // Sets currentFragment to homeFragment; currentFragment must be non-null before selectTab,
        // showMineFragment or onSaveInstanceState runs.
        showHomeFragment();
        initNotification();
    }

    /**
     * Builds the download notification once, on the upgrade channel from Android 8.0, titled
     * 正在更新... with a determinate 0 to 100 progress bar starting at 0%. The literal 4 passed to
     * setDefaults equals Notification.DEFAULT_LIGHTS and the 2 passed to setPriority equals
     * PRIORITY_MAX. notificationManager comes from app, the application object held by the base
     * class.
     */
    public final void initNotification() {
        notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = createNotificationBuilder("upgrade");
        notificationBuilder.setContentTitle("正在更新...")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)) // 设置大图标
                .setDefaults(4)
                .setPriority(2)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setContentText("下载进度:0%")
                .setProgress(100, 0, false);
        notification = notificationBuilder.build();
        // Replaces the flags of this one built object with auto-cancel plus ongoing. Later updates
        // call build() again and post new objects that do not carry this assignment.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
    }

    /**
     * Chooses the builder constructor by platform level: from Android 8.0, the channel-id
     * constructor on the application context; earlier, the channel-less constructor on this
     * activity.
     */
    public final NotificationCompat.Builder createNotificationBuilder(String channelId) {
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(getApplicationContext(), channelId);
        } else {
            builder = new NotificationCompat.Builder(this);
            builder.setPriority(4);
        }
        return builder;
    }

    //Fragment的切换处理
    public void onClick(View view) {
        // Four ids map to tabs through selectTab. ll_sell_other instead starts
        // SelectReleaseActivity with the pop animations and leaves the current tab untouched. Any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.ll_home:
                selectTab(R.id.ll_home);
                break;
            case R.id.ll_sell:
                selectTab(R.id.ll_sell);
                break;
            case R.id.ll_news:
                selectTab(R.id.ll_news);
                break;
            case R.id.ll_sell_other:
                //发布
                startActivity(new Intent(this, SelectReleaseActivity.class));
                overridePendingTransition(R.anim.pop_enter_anim, R.anim.pop_exit_anim);
                break;
            case R.id.ll_mine:
                selectTab(R.id.ll_mine);
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        bundle.putString("position", currentFragment.getClass().getName());
        super.onSaveInstanceState(bundle);
    }


    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils3.show(getString(R.string.double_press_exiting_app));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                if (serviceIntent != null) {
                    stopService(serviceIntent);
                }
                appExitHandler.exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        UnReadMessageManager.getInstance().removeObserver(unreadObserver);
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * 切换tab
     */
    public final void selectTab(int fragmentIndex) {
        // One transaction per call: hide the old current fragment if it differs, then add or show
        // the target. The argument is one of the four tab layout ids, not a list index; any other
        // id leaves selectedFragment as it was and shows it again.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        switch (fragmentIndex) {
            case R.id.ll_home:
                // The home refresh is throttled. reloadProducts runs only if more than 3000 ms
                // have passed since the last home refresh, e.g. taps at 0 ms and 2000 ms reload
                // once, while taps at 0 ms and 3500 ms reload twice. The refresh runs even when
                // home is already current.
                selectedFragment = fragments.get(0);
                if (System.currentTimeMillis() - lastHomeRefreshTime > 3000L) {
                    lastHomeRefreshTime = System.currentTimeMillis();
                    //刷新
                    if (selectedFragment != null) {
                        if (selectedFragment instanceof HomeFragment) {
                            ((HomeFragment) selectedFragment).reloadProducts();
                        }
                    }
                }
                // Hiding is skipped when the target is already current, so tapping the active tab
                // only refreshes it and recolors the bar.
                if (currentFragment != selectedFragment) {
                    fragmentTransaction.hide(currentFragment);
                    currentFragment = selectedFragment;
                }
                homeText.setTextColor(getResources().getColor(R.color.colorFF5050));
                sellText.setTextColor(getResources().getColor(R.color.color818181));
                issueText.setTextColor(getResources().getColor(R.color.color818181));
                newsText.setTextColor(getResources().getColor(R.color.color818181));
                mineText.setTextColor(getResources().getColor(R.color.color818181));
                updateTabIcons(true, false, false, false, false);
                break;
            case R.id.ll_sell:
                // The sell tab has no refresh throttle; it only switches and recolors.
                selectedFragment = fragments.get(1);
                if (currentFragment != selectedFragment) {
                    fragmentTransaction.hide(currentFragment);
                    currentFragment = selectedFragment;
                }
                homeText.setTextColor(getResources().getColor(R.color.color818181));
                sellText.setTextColor(getResources().getColor(R.color.colorFF5050));
                issueText.setTextColor(getResources().getColor(R.color.color818181));
                newsText.setTextColor(getResources().getColor(R.color.color818181));
                mineText.setTextColor(getResources().getColor(R.color.color818181));
                updateTabIcons(false, true, false, false, false);
                break;
            case R.id.ll_news:
                selectedFragment = fragments.get(2);
                // News uses the same 3000 ms throttle, but calls setupListeners on the
                // conversation list instead of reloading data.
                if (System.currentTimeMillis() - lastNewsRefreshTime > 3000L) {
                    lastNewsRefreshTime = System.currentTimeMillis();
                    //刷新
                    if (selectedFragment != null) {
                        if (selectedFragment instanceof ConversationListFragment) {
                            ((ConversationListFragment) selectedFragment).setupListeners();
                        }
                    }
                }
                if (currentFragment != selectedFragment) {
                    fragmentTransaction.hide(currentFragment);
                    currentFragment = selectedFragment;
                }
                homeText.setTextColor(getResources().getColor(R.color.color818181));
                sellText.setTextColor(getResources().getColor(R.color.color818181));
                issueText.setTextColor(getResources().getColor(R.color.color818181));
                newsText.setTextColor(getResources().getColor(R.color.colorFF5050));
                mineText.setTextColor(getResources().getColor(R.color.color818181));
                // Selecting news also hides the unread badge, inside updateTabIcons.
                updateTabIcons(false, false, false, true, false);
                break;
            case R.id.ll_mine:
                selectedFragment = fragments.get(3);
                // Mine uses the same 3000 ms throttle and calls refreshData.
                if (System.currentTimeMillis() - lastMineRefreshTime > 3000L) {
                    lastMineRefreshTime = System.currentTimeMillis();
                    //刷新
                    if (selectedFragment != null) {
                        if (selectedFragment instanceof MineFragment) {
                            ((MineFragment) selectedFragment).refreshData();
                        }
                    }
                }
                if (currentFragment != selectedFragment) {
                    fragmentTransaction.hide(currentFragment);
                    currentFragment = selectedFragment;
                }
                homeText.setTextColor(getResources().getColor(R.color.color818181));
                sellText.setTextColor(getResources().getColor(R.color.color818181));
                issueText.setTextColor(getResources().getColor(R.color.color818181));
                newsText.setTextColor(getResources().getColor(R.color.color818181));
                mineText.setTextColor(getResources().getColor(R.color.colorFF5050));
                updateTabIcons(false, false, false, false, true);
                break;
        }
        // 只有在目标 Fragment 没有被添加时才进行添加
        if (!selectedFragment.isAdded()) {
            // The first display adds the fragment to fl_container under its class-name tag, which
            // restoreState depends on, and pushes a back-stack entry with the same name; later
            // displays only show it. showHomeFragment and showMineFragment record no back-stack
            // entry.
            fragmentTransaction.add(R.id.fl_container, selectedFragment, selectedFragment.getClass().getName())
                .addToBackStack(selectedFragment.getClass().getName())
                .show(selectedFragment)
                .commit();
        } else {
            // 如果已经添加，只显示对应的 Fragment
            fragmentTransaction.show(selectedFragment)
                .commit();
        }
    }

    /**
     * Makes homeFragment current without hiding anything, as it is meant for initView when no
     * other tab is showing; a repeat call while home is already current does nothing. It uses
     * fragmentManager, so restoreState must have run.
     */
    public final void showHomeFragment() {
        if (currentFragment != homeFragment) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            currentFragment = homeFragment;
            if (!currentFragment.isAdded()) {
                fragmentTransaction.add(R.id.fl_container, homeFragment, homeFragment.getClass().getName())
                    .show(homeFragment)
                    .commit();
            } else {
                fragmentTransaction.show(homeFragment)
                    .commit();
            }
        }
    }

    /**
     * Same switch and recoloring as selectTab's mine branch, but without the 3000 ms refreshData
     * throttle and without a back-stack entry.
     */
    public void showMineFragment() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        selectedFragment = fragments.get(3);
        if (currentFragment != selectedFragment) {
            fragmentTransaction.hide(currentFragment);
            currentFragment = selectedFragment;
        }
        homeText.setTextColor(getResources().getColor(R.color.color818181));
        sellText.setTextColor(getResources().getColor(R.color.color818181));
        issueText.setTextColor(getResources().getColor(R.color.color818181));
        newsText.setTextColor(getResources().getColor(R.color.color818181));
        mineText.setTextColor(getResources().getColor(R.color.colorFF5050));
        updateTabIcons(false, false, false, false, true);
        if (!selectedFragment.isAdded()) {
            fragmentTransaction.add(R.id.fl_container, selectedFragment, selectedFragment.getClass().getName())
                .show(selectedFragment)
                .commit();
        } else {
            fragmentTransaction.show(selectedFragment)
                .commit();
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showMessage(@NonNull String msg) {
        // Every message is both written to the log and shown as a toast.
        Logger3.log(msg);
        ToastUtils3.show(msg);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        Logger3.log(intent);
        ToastUtils3.showIntent(intent);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void setupComponent(AppComponent2 appComponent2) {
        AppComponentBuilder.builder().appComponent(appComponent2)
            .activityModule(new ActivityModule2(this))
            .build()
            .inject(this);
    }

    @Override
    public void onVersionInfo(BaseResultData data) {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            if (data.getData() == null)
                return;
            // Round-trips through JSON to turn the generic BaseResultData into the typed bean
            // without copying fields by hand.
            versionInfo = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), VersionUpdateBean.class);
            System.out.println("versionUpdateBean.getData().getAppVersion()=" + versionInfo.getData().getAppVersion());
            // The server version name is stored as a string in the shared DataRelayUtil.version
            // field.
            DataRelayUtil.version = versionInfo.getData().getAppVersion() + "";
            Logger2.debug(this, "升级版本信息，服务器版本号与本地版本号" + versionInfo.getData().getAppVersion() + "/" + packageInfo.versionName + "  服务器versionCode与本地" + versionInfo.getData().getAppVersionNum() + "/" + packageInfo.versionCode);
            // Example: server 2.1.0 with number 21 against installed 2.0.0 with versionCode 20
            // prompts. Server 2.0.0 against installed 2.0.0 never prompts, whatever the numbers,
            // and an empty number string also skips the prompt. A non-numeric number string throws
            // NumberFormatException out of this method, since only NameNotFoundException is
            // caught.
            if (!versionInfo.getData().getAppVersion().equals(packageInfo.versionName)
                && !TextUtils.isEmpty(versionInfo.getData().getAppVersionNum())
                && Integer.valueOf(versionInfo.getData().getAppVersionNum()) > packageInfo.versionCode
            ) {
                Logger2.info("AppLog", "versionUpdateBean.getData().getTips()=" + versionInfo.getData().getAndroidUpgradeContent());
                upgradeDialog = new UpdateDialog(this);
                // The worker thread only hops back to the UI thread, where the title, the
                // changelog and, if the APK already exists, the 安装 label are applied; show() and
                // setListener below do not wait for it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                upgradeDialog.setTitleText("升级到新版本V" + versionInfo.getData().getAppVersion());
                                upgradeDialog.setContentText(versionInfo.getData().getAndroidUpgradeContent());
                                Logger2.debug(tag, "handleVersion: " + isApkDownloaded(versionInfo));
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
                        // When the file is missing: a button label containing % means a download
                        // is already running, and a fast repeat click is dropped, so taps during a
                        // download start nothing new. Otherwise the label is reset to 0% and
                        // downloadApkFile fetches androidAddress. When the file exists it is
                        // installed directly.
                        if (!isApkDownloaded(versionInfo)) {
                            if (upgradeDialog.getUpdateText().contains("%"))
                                return;
                            if (ClickGuard.isFastClick())
                                return;
                            upgradeDialog.setUpdateText("已下载0%");
                            downloadApkFile(versionInfo.getData().getAndroidAddress());
                            ToastUtils3.show("正在下载最新版本，请稍候哦");
                        } else {
                            File file = ApkFileHelper.getApkFile(versionInfo.getData().getAppVersion());
                            installApk(file);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancel closes the dialog only when isOpenUpgrade is false; when it is
                        // true the dialog stays up and the update cannot be dismissed.
                        if (!versionInfo.getData().isOpenUpgrade())
                            upgradeDialog.cancel();
                    }
                });
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpEvent(JumpEvent jumpEvent) {
        if (1 == jumpEvent.getType()) {
            selectTab(R.id.ll_sell);
        } else if (3 == jumpEvent.getType()) {
            selectTab(R.id.ll_news);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIssueEvent(IssueEvent jumpEvents) {
        if (jumpEvents.isIssue()) {
            startActivity(new Intent(this, SelectReleaseActivity.class));
            overridePendingTransition(R.anim.pop_enter_anim, R.anim.pop_exit_anim);
        }
    }

    @Override
    public void onResponseBody(ResponseBody body) {
    }

    @Override
    public void showLoading() {
    }

    /**
     * Starts the presenter download with a progress listener that updates the notification and the
     * dialog button and, at the end, installs the file. The listener uses notificationBuilder and
     * notificationManager, so initNotification must have run, and versionInfo must be set for the
     * file lookup on completion.
     */
    public final void downloadApkFile(String androidAddress) {
        presenter.downloadFile(androidAddress, new ProgressResponseBody.ProgressListener() {
            @Override
            public void onProgress(long bytesRead, long contentLength, boolean done) {
                // Integer percentage that allows for an unknown length. For example, 3,145,728 of
                // 10,485,760 bytes gives 314,572,800 / 10,485,760 = 30, and a content length of 0
                // or -1 gives 0. The product is computed in long, so large files do not overflow
                // before the division.
                int progress = contentLength > 0 ? (int) (bytesRead * 100 / contentLength) : 0;
                notificationBuilder.setProgress(100, progress, false);
                notificationBuilder.setContentText("下载进度:" + progress + "%");
                Logger2.debug(tag, "onResponseProgress: " + (versionInfo != null && versionInfo.getData().isOpenUpgrade()) + "   " + (upgradeDialog != null & upgradeDialog.isShowing()));
                // Progress goes to progressHandler as msg.what instead of touching the dialog
                // here, so the dialog update runs on the handler's thread.
                Message msg = new Message();
                msg.what = progress;
                progressHandler.sendMessage(msg);
                notification = notificationBuilder.build();
                // Posting again under id 1 replaces the previous progress notification instead of
                // stacking new ones.
                notificationManager.notify(1, notification);
                // On completion the temporary file is renamed to the versioned APK name before
                // install, so the final name exists only once a download has finished. If the
                // final file is absent, launchInstaller returns early and no installer opens.
                if (done) {
                    File file = ApkFileHelper.getApkFile(versionInfo.getData().getAppVersion());
                    ApkFileHelper.getTempApkFile(versionInfo.getData().getAppVersion()).renameTo(file);
                    notificationBuilder.setContentTitle("下载完成")
                            .setContentText("点击安装")
                            .setAutoCancel(true);

                    installApk(file);
                }
                //这里面更新了进度条
            }
        });
    }

    /**
     * True exactly when the final APK file for versionInfo's version exists. downloadApkFile
     * creates that name only by renaming the temporary file when done, so an unfinished download
     * does not count.
     */
    public boolean isApkDownloaded(VersionUpdateBean versionInfo) {
        File file = ApkFileHelper.getApkFile(versionInfo.getData().getAppVersion());
        if (file.exists()) {
            return true;
        }
        return false;
    }

    /**
     * 安装apk
     */
    public final void installApk(File file) {
        // Turns the progress notification into a tap-to-install one and then opens the installer.
        // The content URI comes from the FileProvider, whose authority must match the one declared
        // for this app, with read and write URI grants for the receiver. From Android 12 (S) the
        // PendingIntent uses FLAG_IMMUTABLE, since that release requires a mutability flag;
        // earlier versions use FLAG_UPDATE_CURRENT.
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
        int sdkInt = Build.VERSION.SDK_INT;
        Uri uri = FileProvider.getUriForFile(this, "com.account.sell.fileprovider", file);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        PendingIntent pendingIntent = sdkInt >= Build.VERSION_CODES.S
                ? PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
                : PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        //给总的通知栏添加一个意图，点击通知栏让他去跳转
        notification = notificationBuilder.setContentIntent(pendingIntent).build();
        // The notification is posted under id 1 before launchInstaller, which cancels id 1 again
        // once the installer has been started; if the file is missing, the tap-to-install
        // notification stays.
        notificationManager.notify(1, notification);
        launchInstaller(file);
    }

    /**
     * Returns silently for a null or absent file. Otherwise it opens the system package installer
     * on a FileProvider URI with URI grants and then removes the download notification.
     */
    public final void launchInstaller(File file) {
        if (file == null || !file.exists()) {//文件验证
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uriForFile = FileProvider.getUriForFile(this, "com.account.sell.fileprovider", file);
        intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        Logger2.info("AppLog", "file123=" + file);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivity(intent);
        notificationManager.cancel(1);//完成后取消
    }

    @Override
    public void onShopInfo(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getCode()) {
            ShopInfoBean shopInfoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), ShopInfoBean.class);
            if (shopInfoBean.getData() != null) {
                UserInfo userInfo = new UserInfo(String.valueOf(shopInfoBean.getData().getUid()), shopInfoBean.getData().getMerchantName(), shopInfoBean.getData().getLogo() == null ? null : Uri.parse(shopInfoBean.getData().getLogo()));
                RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
            }
        }
    }

    @Override
    public void onGroupInfo(BaseResultData data) {
        if (ApiEndpoints.successCode == data.getCode()) {
            GroupInfoBean groupInfoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(data), GroupInfoBean.class);
            if (groupInfoBean.getData() != null) {
                Group group = new Group(groupInfoBean.getData().getGroupId(), groupInfoBean.getData().getGroupName(), Uri.parse(TextUtils.isEmpty(groupInfoBean.getData().getGroupAvatar()) ? "https://cdn.example/images/group_avatar.png" : groupInfoBean.getData().getGroupAvatar()), GsonUtils.getGson().toJson(groupInfoBean.getData().getUsers()));
                RongUserInfoManager.getInstance().refreshGroupInfoCache(group);
                // Then caches the group nickname of the first member whose role is service and
                // returns; every other member, including any later service member, gets no group
                // nickname entry.
                for (int i = 0; i < groupInfoBean.getData().getUsers().size(); i++) {
                    GroupInfoBean.DataBean.UsersBean usersBean = groupInfoBean.getData().getUsers().get(i);
                    if ("service".equals(usersBean.getRole())) {
                        GroupUserInfo groupUserInfo = new GroupUserInfo(groupInfoBean.getData().getGroupId(), usersBean.getId(), usersBean.getName());
                        RongUserInfoManager.getInstance().refreshGroupUserInfoCache(groupUserInfo);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Whole units of time hours between two millisecond timestamps, truncated toward zero. With
     * time=24 it counts days: 8 days 5 hours is 709,200,000 ms, divided by 86,400,000 gives 8.
     * With time=1 it counts hours. A time of 0 throws ArithmeticException, and the divisor is an
     * int product that stays in range only for time up to 596.
     */
    public final long hoursBetween(long startTime, long endTime, int time) {
        return (endTime - startTime) / (time * 60 * 60 * 1000);
    }

    /**
     * Acts only for a user with a stored yhm_phone. It keeps yhm_istorstart as the start of a
     * 7-day window, writing timeStamp when none is stored (0) or when at least 7 whole days have
     * passed; e.g. a start 6 days 23 hours ago is kept, while one exactly 7 days ago is replaced.
     */
    public final void recordIstorStart(long timeStamp) {
        if (ToastUtils3.isNotEmpty(SpUtils.get(HomeActivityActivity.this, "yhm_register", "yhm_phone", ""))) {
            long startTime = (long) SpUtils.get(HomeActivityActivity.this, "yhm_time", "yhm_istorstart", Long.valueOf(0));
            if (startTime == 0 || hoursBetween(startTime, timeStamp, 24) >= 7) {
                SpUtils.put(HomeActivityActivity.this, "yhm_time", "yhm_istorstart", timeStamp);
            }
        }
    }

    /**
     * On the first call it stores timeStamp as yhm_praisetime and counts from it, so that check
     * yields 0 hours. Once 120 whole hours (5 days) have passed, a rating dialog is scheduled
     * 300,000 ms (5 minutes) later.
     */
    public final void checkPraise(long timeStamp) {
        long storedTime = (long) SpUtils.get(HomeActivityActivity.this, "yhm_time", "yhm_praisetime", Long.valueOf(0));
        if (storedTime == 0) {
            SpUtils.put(HomeActivityActivity.this, "yhm_time", "yhm_praisetime", timeStamp);
            storedTime = timeStamp;
        }
        long intervalHour = hoursBetween(storedTime, timeStamp, 1);
        if (intervalHour >= 120) {
            // Both the dialog and the new yhm_praisetime are set inside the delayed task, so the
            // 120-hour window restarts from timeStamp only when the dialog actually appears.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    PraiseDialog praiseDialog = new PraiseDialog(HomeActivityActivity.this);
                    praiseDialog.show();
                    praiseDialog.setOnButtonClickListener(new PraiseDialog.OnButtonClickListener() {
                        @Override
                        public void onConfirm() {
                            // Confirm opens the store rating flow through StoreRater and records
                            // yhm_ispraise=true in the yhm_time preferences.
                            StoreRater.rate(HomeActivityActivity.this);
                            SpUtils.put(HomeActivityActivity.this, "yhm_time", "yhm_ispraise", true);
                        }

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onClose() {
                            praiseDialog.cancel();
                        }
                    });
                    SpUtils.put(HomeActivityActivity.this, "yhm_time", "yhm_praisetime", timeStamp);
                }
            }, 300000);
        }
    }

    /**
     * Loads the selected or unselected image for each icon from the five flags; each call in this
     * class passes exactly one true flag. The issue icon gets the same image either way, and
     * selecting news also hides the unread badge.
     */
    public final void updateTabIcons(boolean isHome, boolean isSell, boolean isIssue, boolean isNews, boolean isMine) {
        if (isHome) {
            ImageLoader.load(homeIcon, R.mipmap.icon_homepage);
        } else {
            ImageLoader.load(homeIcon, R.mipmap.icon_homepagec);
        }
        if (isSell) {
            ImageLoader.load(sellIcon, R.mipmap.icon_lease);
        } else {
            ImageLoader.load(sellIcon, R.mipmap.icon_leasec);
        }
        if (isIssue) {
            ImageLoader.load(issueIcon, R.mipmap.icon_issue_select_2);
        } else {
            ImageLoader.load(issueIcon, R.mipmap.icon_issue_select_2);
        }
        if (isNews) {
            ImageLoader.load(newsIcon, R.mipmap.icon_news);
            newsPointView.setVisibility(View.GONE);
        } else {
            ImageLoader.load(newsIcon, R.mipmap.icon_newsc);
        }
        if (isMine) {
            ImageLoader.load(mineIcon, R.mipmap.icon_my);
        } else {
            ImageLoader.load(mineIcon, R.mipmap.icon_myc);
        }
    }

    //获取access_token
    public final Map<String, String> buildTokenParams() {
        // Single-entry map with the shared ApiEndpoints.authToken under the token key.
        Map<String, String> map = new HashMap<>();
        String access_token = ApiEndpoints.authToken;
        map.put("token", access_token);
        return map;
    }

    public final Map<String, String> buildSortedParams() {
        // A TreeMap keeps keys in natural order, so token always comes before uniq_id when the map
        // is iterated, regardless of insertion order.
        Map<String, String> params = new TreeMap<>();
        String access_token = ApiEndpoints.authToken;
        params.put("token", access_token);
        params.put("uniq_id", deviceIdProvider.getUniqueId(this));
        return params;
    }

    public final Map<String, String> buildSortedParamsCopy() {
        // Builds the same two sorted entries as buildSortedParams.
        Map<String, String> params = new TreeMap<>();
        String access_token = ApiEndpoints.authToken;
        params.put("token", access_token);
        params.put("uniq_id", deviceIdProvider.getUniqueId(this));
        return params;
    }

    //获取默认未空Map
    public final Map<String, Object> buildEmptyParams() {
        // A new mutable map on each call; initData passes it as the version request's parameters.
        return new HashMap<>();
    }

    /**
     * 消息未读数监听，监听会话列表未读数增加显示红点提示
     */
    public UnReadMessageManager.IUnReadMessageObserver unreadObserver = new UnReadMessageManager.IUnReadMessageObserver() {
        @Override
        public void onCountChanged(int count) {
            // A positive count shows the badge only while news is not the current tab, and the
            // text is capped at 99, e.g. a count of 150 shows 99. A count of 0 hides the badge.
            // While news is current, a positive count leaves the badge as it is.
            if (count > 0) {
                if (!(currentFragment instanceof ConversationListFragment)) {
                    newsPointView.setVisibility(View.VISIBLE);
                    if (count > 99) {
                        newsPointView.setText("99");
                    } else {
                        newsPointView.setText(String.valueOf(count));
                    }
                }
            } else {
                newsPointView.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Inline-styled HTML fragment with the same structure as privacyHtml; its text is stored as
     * Unicode escapes.
     */
    public String agreementHtmlOne = "<div>\n" +
        "<h2 style=\"margin: 0px; padding: 30rpx 0px 50rpx; font-weight: bold;font-weight: normal; font-size: 40rpx; line-height: 40rpx; height: 40rpx; text-align: center; color: #4a4a4a; font-family: 'Microsoft YaHei', \u5fae\u8f6f\u96c5\u9ed1, \u5b8b\u4f53; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; letter-spacing: normal; orphans: 2; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">\u5165\u5e02\u534f\u8bae</h2>\n" +
        "<div class=\"news_body news_body1\" style=\"margin: 0px; padding: 0px; color: #4a4a4a; font-family: 'Microsoft YaHei', \u5fae\u8f6f\u96c5\u9ed1, \u5b8b\u4f53; font-size: 14px; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; font-weight: 400; letter-spacing: normal; orphans: 2; text-align: start; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">\n" +
        "<p class=\"pad_0\" style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u672c\u7248\u300a\u5165\u5e02\u534f\u8bae\u300b\uff08\u4ee5\u4e0b\u7b80\u79f0&ldquo;\u672c\u534f\u8bae&rdquo;\uff09\u662f\u7528\u6237\u4e0e\u6ce8\u518c\u6210\u4e3a\u6709\u53f7\u5356\u5e73\u53f0\uff08\u4ee5\u4e0b\u7b80\u79f0&ldquo;\u7cfb\u7edf\u5e73\u53f0&rdquo;\u3001&ldquo;\u672c\u5e73\u53f0&rdquo;\uff09\u7684\u7528\u6237\u6240\u8ba2\u7acb\u7684\u5951\u7ea6\uff0c<strong>\u8bf7\u7528\u6237\u4ed4\u7ec6\u9605\u8bfb\u672c\u534f\u8bae\u3002\u7528\u6237\u70b9\u51fb&ldquo;\u6ce8\u518c&rdquo;\u6309\u94ae\u540e\uff0c\u672c\u534f\u8bae\u5373\u6784\u6210\u5bf9\u53cc\u65b9\u6709\u7ea6\u675f\u529b\u7684\u6cd5\u5f8b\u6587\u4ef6\u3002</strong>\u5982\u7528\u6237\u4e0d\u540c\u610f\u672c\u534f\u8bae\u7684\u6761\u4ef6\uff0c\u5219\u4e0d\u80fd\u4f7f\u7528\u672c\u5e73\u53f0\u63d0\u4f9b\u7684\u670d\u52a1\u4ee5\u53ca\u6ce8\u518c\u6210\u4e3a\u672c\u5e73\u53f0\u7528\u6237\uff0c\u540c\u65f6\u8bf7\u7acb\u5373\u505c\u6b62\u4f7f\u7528\u672c\u5e73\u53f0\u7684\u670d\u52a1\u3002</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>\u4e00\u3000\u6ce8\u518c\u4e0e\u8d26\u6237</strong></p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)\u4e3a\u4fdd\u8bc1\u672c\u5e73\u53f0\u6309\u7167&ldquo;\u516c\u5f00\u3001\u516c\u6b63\u3001\u516c\u5e73\u3001\u8bda\u5b9e\u5b88\u4fe1&rdquo;\u7684\u539f\u5219\u8fdb\u884c\uff0c\u4e3a\u89c4\u8303\u4ea4\u6613\u7684\u7ec4\u7ec7\u4e0e\u884c\u4e3a\uff0c\u7ef4\u62a4\u4e0e\u4fdd\u969c\u4ea4\u6613\u5404\u65b9\u7684\u5408\u6cd5\u6743\u76ca\uff0c\u6839\u636e\u300a\u4e2d\u534e\u4eba\u6c11\u5171\u548c\u56fd\u6c11\u6cd5\u901a\u5219\u300b\u3001\u300a\u4e2d\u534e\u4eba\u6c11\u5171\u548c\u56fd\u5408\u540c\u6cd5\u300b\u3001\u300a\u4e92\u8054\u7f51\u4fe1\u606f\u670d\u52a1\u7ba1\u7406\u529e\u6cd5\u300b\u53ca\u6709\u5173\u89c4\u5b9a\uff0c\u7279\u5236\u5b9a\u672c\u5e73\u53f0\u5165\u5e02\u534f\u8bae\uff08\u4e0b\u79f0&ldquo;\u672c\u534f\u8bae&ldquo;\uff09</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)\u7528\u6237\u5e94\u5f53\u5728\u4f7f\u7528\u5e73\u53f0\u670d\u52a1\u4e4b\u524d\u8ba4\u771f\u9605\u8bfb\u5168\u90e8\u534f\u8bae\u5185\u5bb9\u3002\u5982\u5bf9\u534f\u8bae\u6709\u4efb\u4f55\u7591\u95ee\uff0c\u5e94\u5411\u5e73\u53f0\u54a8\u8be2\u3002\u7528\u6237\u5728\u540c\u610f\u6240\u6709\u534f\u8bae\u6761\u6b3e\u5e76\u5b8c\u6210\u6ce8\u518c\u7a0b\u5e8f\uff0c\u624d\u80fd\u6210\u4e3a\u672c\u7ad9\u7684\u6b63\u5f0f\u7528\u6237\uff0c\u7528\u6237\u9700\u9009\u4e2d&ldquo;\u6211\u5df2\u7ecf\u9605\u8bfb\u5e76\u540c\u610f\u9075\u5b88\u300a\u5165\u5e02\u534f\u8bae\u300b\u5e76\u63d0\u4ea4\u6ce8\u518c\u540e\uff0c\u672c\u534f\u8bae\u5373\u751f\u6548\uff0c\u5bf9\u53cc\u65b9\u4ea7\u751f\u7ea6\u675f\u529b\u3002\u53ea\u8981\u7528\u6237\u4f7f\u7528\u5e73\u53f0\u670d\u52a1\uff0c\u5219\u672c\u534f\u8bae\u5373\u5bf9\u7528\u6237\u4ea7\u751f\u7ea6\u675f\uff0c\u5c4a\u65f6\u7528\u6237\u4e0d\u5e94\u4ee5\u672a\u9605\u8bfb\u672c\u534f\u8bae\u7684\u5185\u5bb9\u6216\u8005\u672a\u83b7\u5f97\u5e73\u53f0\u5bf9\u7528\u6237\u95ee\u8be2\u7684\u89e3\u7b54\u7b49\u7406\u7531\uff0c\u4e3b\u5f20\u672c\u534f\u8bae\u65e0\u6548\uff0c\u6216\u8981\u6c42\u64a4\u9500\u672c\u534f\u8bae\u3002</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)\u975e\u5e73\u53f0\u6ce8\u518c\u7528\u6237\u53ef\u4ee5\u6e38\u5ba2\u8eab\u4efd\u6d4f\u89c8\u6743\u9650\u5141\u8bb8\u5185\u7684\u4fe1\u606f\uff0c\u4e0d\u80fd\u4f7f\u7528\u5e73\u53f0\u529f\u80fd\uff1b\u5e73\u53f0\u6ce8\u518c\u7528\u6237\u53ef\u4ee5\u6d4f\u89c8\u5e73\u53f0\u5168\u90e8\u4fe1\u606f\uff0c\u80fd\u591f\u4f7f\u7528\u5e73\u53f0\u5168\u90e8\u529f\u80fd\u3002</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">4)\u6ce8\u518c\u8d44\u683c\uff1a\u5e73\u53f0\u6ce8\u518c\u7528\u6237\u5ba1\u6838\u901a\u8fc7\u540e\u62e5\u6709\u4e70\u5bb6\u8d44\u683c.\u4e70\u5bb6\u5e94\u4e3a\u4f9d\u636e\u4e2d\u534e\u4eba\u6c11\u5171\u548c\u56fd\u5927\u9646\u6cd5\u5f8b\u6210\u7acb\u7684\u4f01\u4e1a\u6cd5\u4eba\u6216\u5176\u4ed6\u7ec4\u7ec7\uff0c\u80fd\u591f\u72ec\u7acb\u627f\u62c5\u6cd5\u5f8b\u8d23\u4efb\uff0c\u5177\u5907\u4ece\u4e8b\u76f8\u5e94\u4ea7\u54c1\u91c7\u8d2d\u7684\u76f8\u5173\u8d44\u8d28\uff0c\u5e76\u5b8c\u5584\u8425\u4e1a\u6267\u7167\u3001\u7ec4\u7ec7\u673a\u6784\u4ee3\u7801\u8bc1\u3001\u7a0e\u52a1\u767b\u8bb0\u8bc1\u7b49\u4fe1\u606f\u3002\u7528\u6237\u5b8c\u6210\u6ce8\u518c\u7a0b\u5e8f\u6216\u5176\u4ed6\u5e73\u53f0\u540c\u610f\u7684\u65b9\u5f0f\u5b9e\u9645\u4f7f\u7528\u672c\u5e73\u53f0\u670d\u52a1\u65f6\uff0c\u5373\u89c6\u4e3a\u7528\u6237\u786e\u8ba4\u81ea\u5df1\u5177\u5907\u4e3b\u4f53\u8d44\u683c\uff0c\u80fd\u591f\u72ec\u7acb\u627f\u62c5\u6cd5\u5f8b\u8d23\u4efb\u3002\u82e5\u56e0\u7528\u6237\u4e0d\u5177\u5907\u4e3b\u4f53\u8d44\u683c\uff0c\u800c\u5bfc\u81f4\u7684\u4e00\u5207\u540e\u679c\uff0c\u7531\u7528\u6237\u81ea\u884c\u627f\u62c5\u3002</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">5)\u6ce8\u518c\u8d44\u6599\uff1a \u7528\u6237\u5e94\u81ea\u884c\u8bda\u4fe1\u5411\u672c\u7ad9\u63d0\u4f9b\u6ce8\u518c\u8d44\u6599\uff0c\u7528\u6237\u540c\u610f\u5176\u63d0\u4f9b\u7684\u6ce8\u518c\u8d44\u6599\u771f\u5b9e\u3001\u51c6\u786e\u3001\u5b8c\u6574\u3001\u5408\u6cd5\u6709\u6548\uff0c\u7528\u6237\u6ce8\u518c\u8d44\u6599\u5982\u6709\u53d8\u52a8\u7684\uff0c\u5e94\u53ca\u65f6\u66f4\u65b0\u5176\u6ce8\u518c\u8d44\u6599\u3002\u5982\u679c\u7528\u6237\u63d0\u4f9b\u7684\u6ce8\u518c\u8d44\u6599\u4e0d\u5408\u6cd5\u3001\u4e0d\u771f\u5b9e\u3001\u4e0d\u51c6\u786e\u3001\u4e0d\u8be6\u5c3d\u7684\uff0c\u7528\u6237\u9700\u627f\u62c5\u56e0\u6b64\u5f15\u8d77\u7684\u76f8\u5e94\u8d23\u4efb\u53ca\u540e\u679c\uff0c\u5e76\u4e14\u5e73\u53f0\u4fdd\u7559\u7ec8\u6b62\u7528\u6237\u4f7f\u7528\u672c\u5e73\u53f0\u5404\u9879\u670d\u52a1\u7684\u6743\u5229\u3002\u7528\u6237\u5728\u672c\u7ad9\u8fdb\u884c\u6d4f\u89c8\u3001\u4e0b\u5355\u8d2d\u7269\u7b49\u6d3b\u52a8\u65f6\uff0c\u6d89\u53ca\u7528\u6237\u771f\u5b9e\u59d3\u540d/\u540d\u79f0\u3001\u901a\u4fe1\u5730\u5740\u3001\u8054\u7cfb\u7535\u8bdd\u3001\u7535\u5b50\u90ae\u7bb1\u7b49\u9690\u79c1\u4fe1\u606f\u7684\uff0c\u672c\u7ad9\u5c06\u4e88\u4ee5\u4e25\u683c\u4fdd\u5bc6\uff0c\u9664\u975e\u5f97\u5230\u7528\u6237\u7684\u6388\u6743\u6216\u6cd5\u5f8b\u53e6\u6709\u89c4\u5b9a\uff0c\u672c\u7ad9\u4e0d\u4f1a\u5411\u5916\u754c\u62ab\u9732\u7528\u6237\u9690\u79c1\u4fe1\u606f\u3002\u7528\u6237\u4ea6\u53ef\u5411\u4f01\u4e1a\u63d0\u4f9b\u6ce8\u518c\u8d44\u6599\u4ee3\u63d0\u4ea4\u6ce8\u518c\u8d44\u6599\uff0c\u540c\u65f6\u9075\u5faa\u4e0a\u8ff0\u89c4\u5b9a\u3002</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">6)\u8d26\u53f7\uff1a\u7528\u6237\u6ce8\u518c\u6210\u529f\u540e\uff0c\u5c06\u4ea7\u751f\u7528\u6237\u540d\u548c\u5bc6\u7801\u7b49\u8d26\u6237\u4fe1\u606f\uff0c\u7528\u6237\u53ef\u4ee5\u6839\u636e\u5e73\u53f0\u89c4\u5b9a\u6539\u53d8\u7528\u6237\u5bc6\u7801\u3002\u7528\u6237\u5e94\u8c28\u614e\u5408\u7406\u7684\u4fdd\u5b58\u3001\u4f7f\u7528\u5176\u7528\u6237\u540d\u548c\u5bc6\u7801\u3002\u7528\u6237\u4e0d\u5f97\u5c06\u5728\u5e73\u53f0\u6ce8\u518c\u83b7\u5f97\u7684\u8d26\u6237\u501f\u7ed9\u4ed6\u4eba\u4f7f\u7528\uff0c\u5426\u5219\u7528\u6237\u5e94\u627f\u62c5\u7531\u6b64\u4ea7\u751f\u7684\u5168\u90e8\u8d23\u4efb\uff0c\u5e76\u4e0e\u5b9e\u9645\u4f7f\u7528\u4eba\u627f\u62c5\u8fde\u5e26\u8d23\u4efb\u3002\u5982\u679c\u53d1\u73b0\u4efb\u4f55\u4eba\u4e0d\u5f53\u4f7f\u7528\u7528\u6237\u7684\u8d26\u6237\u6216\u6709\u4efb\u4f55\u5176\u4ed6\u53ef\u80fd\u5371\u53ca\u7528\u6237\u7684\u8d26\u6237\u5b89\u5168\u7684\u60c5\u5f62\u65f6\uff0c\u7528\u6237\u5e94\u5f53\u7acb\u5373\u4ee5\u6709\u6548\u65b9\u5f0f\u901a\u77e5\u5e73\u53f0\uff0c\u8981\u6c42\u5e73\u53f0\u6682\u505c\u76f8\u5173\u670d\u52a1\u3002\u4e3a\u65b9\u4fbf\u7528\u6237\u4f7f\u7528\u5e73\u53f0\u670d\u52a1\u53ca\u516c\u53f8\u5176\u4ed6\u7ec4\u7ec7\u7684\u670d\u52a1\uff08\u4ee5\u4e0b\u79f0\u5176\u4ed6\u670d\u52a1\uff09\uff0c\u7528\u6237\u540c\u610f\u5e76\u6388\u6743\u5e73\u53f0\u5c06\u5728\u7528\u6237\u6ce8\u518c\u3001\u4f7f\u7528\u5e73\u53f0\u670d\u52a1\u8fc7\u7a0b\u4e2d\u63d0\u4f9b\u3001\u5f62\u6210\u7684\u4fe1\u606f\u4f20\u9012\u7ed9\u5411\u7528\u6237\u63d0\u4f9b\u5176\u4ed6\u670d\u52a1\u7684\u5173\u8054\u516c\u53f8\u6216\u5176\u4ed6\u7ec4\u7ec7\uff0c\u6216\u4ece\u63d0\u4f9b\u5176\u4ed6\u670d\u52a1\u7684\u672c\u516c\u53f8\u5173\u8054\u516c\u53f8\u6216\u5176\u4ed6\u7ec4\u7ec7\u83b7\u53d6\u7528\u6237\u5728\u6ce8\u518c\u3001\u4f7f\u7528\u5176\u4ed6\u670d\u52a1\u671f\u95f4\u63d0\u4f9b\u3001\u5f62\u6210\u7684\u4fe1\u606f\u3002</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">7)\u7528\u6237\u4fe1\u606f\u7684\u5408\u7406\u4f7f\u7528\uff1a \u7528\u6237\u540c\u610f\u672c\u534f\u8bae\u7b49\u540c\u4e8e\u540c\u610f\uff0c\u5e73\u53f0\u62e5\u6709\u901a\u8fc7\u90ae\u4ef6\u3001\u77ed\u4fe1\u7535\u8bdd\u7b49\u5f62\u5f0f\uff0c\u5411\u5728\u672c\u7ad9\u6ce8\u518c\u3001\u8d2d\u7269\u7528\u6237\u3001\u6536\u8d27\u4eba\u53d1\u9001\u8ba2\u5355\u4fe1\u606f\u3001\u4fc3\u9500\u6d3b\u52a8\u7b49\u544a\u77e5\u4fe1\u606f\u7684\u6743\u5229\u3002\u7528\u6237\u4e86\u89e3\u5e76\u540c\u610f\uff0c\u5e73\u53f0\u6709\u6743\u5e94\u56fd\u5bb6\u53f8\u6cd5\u3001\u884c\u653f\u7b49\u4e3b\u7ba1\u90e8\u95e8\u7684\u8981\u6c42\uff0c\u5411\u5176\u63d0\u4f9b\u7528\u6237\u5728\u5e73\u53f0\u586b\u5199\u7684\u6ce8\u518c\u4fe1\u606f\u548c\u4ea4\u6613\u8bb0\u5f55\u7b49\u5fc5\u8981\u4fe1\u606f\u3002\u5982\u7528\u6237\u6d89\u5acc\u4fb5\u72af\u4ed6\u4eba\u77e5\u8bc6\u4ea7\u6743\uff0c\u5219\u672c\u516c\u53f8\u4ea6\u6709\u6743\u5728\u521d\u6b65\u5224\u65ad\u6d89\u5acc\u4fb5\u6743\u884c\u4e3a\u5b58\u5728\u7684\u60c5\u51b5\u4e0b\uff0c\u5411\u6743\u5229\u4eba\u63d0\u4f9b\u7528\u6237\u5fc5\u8981\u7684\u8eab\u4efd\u4fe1\u606f\u3002\u7528\u6237\u540c\u610f\uff0c\u5e73\u53f0\u6709\u6743\u4f7f\u7528\u7528\u6237\u7684\u6ce8\u518c\u4fe1\u606f\u3001\u7528\u6237\u540d\u3001\u5bc6\u7801\u7b49\u4fe1\u606f\uff0c\u767b\u9646\u8fdb\u5165\u7528\u6237\u7684\u6ce8\u518c\u8d26\u6237\uff0c\u8fdb\u884c\u8bc1\u636e\u4fdd\u5168\uff0c\u5305\u62ec\u4f46\u4e0d\u9650\u4e8e\u516c\u8bc1\u3001\u89c1\u8bc1\u7b49\u3002</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u5e73\u53f0\u6709\u6743\u6839\u636e\u9700\u8981\u4e0d\u65f6\u5730\u5236\u8ba2\u3001\u4fee\u6539\u672c\u534f\u8bae\u53ca\u5e73\u53f0\u5404\u9879\u89c4\u5219\uff0c\u5236\u8ba2\u3001\u4fee\u6539\u5b8c\u6210\u540e\uff0c\u7528\u6237\u7b2c\u4e00\u6b21\u767b\u9646\u5e73\u53f0/\u7b2c\u4e00\u6b21\u4f7f\u7528\u5e73\u53f0\u670d\u52a1\u65f6\uff0c\u5236\u8ba2\u3001\u4fee\u6539\u7684\u534f\u8bae\u548c\u89c4\u5219\u5c06\u81ea\u52a8\u5f39\u51fa\u5e76\u63d0\u793a\u7528\u6237\u3002\u5982\u7528\u6237\u4e0d\u540c\u610f\u76f8\u5173\u53d8\u66f4\uff0c\u5e94\u5f53\u7acb\u5373\u505c\u6b62\u4f7f\u7528\u5e73\u53f0\u670d\u52a1\u3002\u7528\u6237\u7ee7\u7eed\u4f7f\u7528\u5e73\u53f0\u670d\u52a1\u7684\uff0c\u5373\u8868\u793a\u7528\u6237\u63a5\u53d7\u7ecf\u4fee\u8ba2\u7684\u534f\u8bae\u548c\u89c4\u5219\u3002</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>\u4e8c \u5e73\u53f0\u4f7f\u7528\u89c4\u8303</strong></p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u5728\u672c\u516c\u53f8\u5e73\u53f0\u4e0a\u4f7f\u7528\u670d\u52a1\u8fc7\u7a0b\u4e2d\uff0c\u7528\u6237\u627f\u8bfa\u9075\u5b88\u4ee5\u4e0b\u7ea6\u5b9a\uff1a</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)\u5728\u4f7f\u7528\u5e73\u53f0\u670d\u52a1\u8fc7\u7a0b\u4e2d\u5b9e\u65bd\u7684\u6240\u6709\u884c\u4e3a\u5747\u9075\u5b88\u56fd\u5bb6\u6cd5\u5f8b\u3001\u6cd5\u89c4\u7b49\u89c4\u8303\u6027\u6587\u4ef6\u53ca\u5e73\u53f0\u5404\u9879\u89c4\u5219\u7684\u89c4\u5b9a\u548c\u8981\u6c42\uff0c\u4e0d\u8fdd\u80cc\u793e\u4f1a\u516c\u5171\u5229\u76ca\u6216\u516c\u5171\u9053\u5fb7\uff0c\u4e0d\u635f\u5bb3\u4ed6\u4eba\u7684\u5408\u6cd5\u6743\u76ca\uff0c\u4e0d\u8fdd\u53cd\u672c\u534f\u8bae\u53ca\u76f8\u5173\u89c4\u5219\u3002\u7528\u6237\u5982\u679c\u8fdd\u53cd\u524d\u8ff0\u627f\u8bfa\uff0c\u4ea7\u751f\u4efb\u4f55\u6cd5\u5f8b\u540e\u679c\u7684\uff0c\u7528\u6237\u5e94\u4ee5\u81ea\u8eab\u4e3b\u4f53\u6216\u81ea\u5df1\u7684\u540d\u4e49\u72ec\u7acb\u627f\u62c5\u6240\u6709\u7684\u6cd5\u5f8b\u8d23\u4efb\uff0c\u5e76\u786e\u4fdd\u672c\u516c\u53f8\u514d\u4e8e\u56e0\u6b64\u4ea7\u751f\u4efb\u4f55\u635f\u5931\u3002</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)\u5bf9\u4e8e\u5728\u5e73\u53f0\u6ce8\u518c\u3001\u53d1\u5e03\u4fe1\u606f\u7684\u7b2c\u4e09\u65b9\u6210\u5458\uff0c\u5e94\u5f53\u4fdd\u8bc1\u6240\u63d0\u4f9b\u4fe1\u606f\u7684\u771f\u5b9e\u6027\u4e14\u7b26\u5408\u56fd\u5bb6\u6cd5\u5f8b\u6cd5\u89c4\u8981\u6c42\uff0c\u5e73\u53f0\u4e0d\u5bf9\u627f\u8fd0\u5546\u6240\u53d1\u5e03\u7684\u4fe1\u606f\u7684\u771f\u5b9e\u53ca\u5408\u6cd5\u6027\u8fdb\u884c\u5ba1\u6838\uff1b\u5bf9\u4e8e\u4f7f\u7528\u7b2c\u4e09\u65b9\u6240\u53d1\u5e03\u4fe1\u606f\u7684\u5ba2\u6237\uff0c\u5e94\u4fdd\u8bc1\u786e\u8ba4\u7b2c\u4e09\u65b9\u4fe1\u606f\u6ee1\u8db3\u670d\u52a1\u9700\u6c42\uff0c\u85c9\u6b64\u5f15\u53d1\u7684\u4e8b\u6545\u6216\u7ea0\u7eb7\u5e73\u53f0\u6982\u4e0d\u8d1f\u8d23\u3002[\u6dfb\u52a0\u7b2c\u4e09\u65b9\u4fe1\u606f\u514d\u8d23\u4e8b\u5b9c]</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)\u5728\u4ea4\u6613\u8fc7\u7a0b\u4e2d\uff0c\u9075\u5b88\u8bda\u5b9e\u4fe1\u7528\u539f\u5219\uff0c\u4e0d\u91c7\u53d6\u4e0d\u6b63\u5f53\u7ade\u4e89\u884c\u4e3a\uff0c\u4e0d\u6270\u4e71\u7f51\u4e0a\u4ea4\u6613\u7684\u6b63\u5e38\u79e9\u5e8f\uff0c\u4e0d\u4ece\u4e8b\u4e0e\u7f51\u4e0a\u4ea4\u6613\u65e0\u5173\u7684\u884c\u4e3a\u3002</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">4)\u4e0d\u5f97\u4f20\u8f93\u6216\u53d1\u8868\u635f\u5bb3\u56fd\u5bb6\u3001\u793e\u4f1a\u516c\u5171\u5229\u76ca\u548c\u6d89\u53ca\u56fd\u5bb6\u5b89\u5168\u7684\u4fe1\u606f\u8d44\u6599\u6216\u8a00\u8bba\uff1b\u4e0d\u5229\u7528\u672c\u7ad9\u4ece\u4e8b\u7a83\u53d6\u5546\u4e1a\u79d8\u5bc6\u3001\u7a83\u53d6\u4e2a\u4eba\u4fe1\u606f\u7b49\u8fdd\u6cd5\u72af\u7f6a\u6d3b\u52a8\uff1b</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">5)\u4e0d\u5bf9\u5e73\u53f0\u4e0a\u7684\u4efb\u4f55\u6570\u636e\u4f5c\u5546\u4e1a\u6027\u5229\u7528\uff0c\u5305\u62ec\u4f46\u4e0d\u9650\u4e8e\u5728\u672a\u7ecf\u672c\u516c\u53f8\u4e8b\u5148\u4e66\u9762\u540c\u610f\u7684\u60c5\u51b5\u4e0b\uff0c\u4ee5\u590d\u5236\u3001\u4f20\u64ad\u7b49\u4efb\u4f55\u65b9\u5f0f\u4f7f\u7528\u672c\u5e73\u53f0\u7f51\u7ad9\u4e0a\u5c55\u793a\u7684\u8d44\u6599\u3002</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">6)\u4e0d\u4f7f\u7528\u4efb\u4f55\u88c5\u7f6e\u3001\u8f6f\u4ef6\u6216\u4f8b\u884c\u7a0b\u5e8f\u5e72\u9884\u6216\u8bd5\u56fe\u5e72\u9884\u5e73\u53f0\u7684\u6b63\u5e38\u8fd0\u4f5c\u6216\u6b63\u5728\u5e73\u53f0\u4e0a\u8fdb\u884c\u7684\u4efb\u4f55\u4ea4\u6613\u3001\u6d3b\u52a8\u3002\u7528\u6237\u4e0d\u5f97\u91c7\u53d6\u4efb\u4f55\u5c06\u5bfc\u81f4\u4e0d\u5408\u7406\u7684\u5e9e\u5927\u6570\u636e\u8d1f\u8f7d\u52a0\u8bf8\u672c\u5e73\u53f0\u7f51\u7edc\u8bbe\u5907\u7684\u884c\u52a8\u3002</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\"><strong>\u7528\u6237\u4e86\u89e3\u5e76\u540c\u610f\uff1a</strong></p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)\u672c\u516c\u53f8\u6709\u6743\u5bf9\u7528\u6237\u662f\u5426\u8fdd\u53cd\u4e0a\u8ff0\u627f\u8bfa\u505a\u51fa\u5355\u65b9\u8ba4\u5b9a\uff0c\u5e76\u6839\u636e\u5355\u65b9\u8ba4\u5b9a\u7ed3\u679c\u9002\u7528\u89c4\u5219\u4e88\u4ee5\u5904\u7406\u6216\u7ec8\u6b62\u5411\u7528\u6237\u63d0\u4f9b\u670d\u52a1\uff0c\u4e14\u65e0\u987b\u5f81\u5f97\u7528\u6237\u540c\u610f\u6216\u63d0\u524d\u901a\u77e5\u3002</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)\u57fa\u4e8e\u7ef4\u62a4\u5e73\u53f0\u4ea4\u6613\u79e9\u5e8f\u53ca\u4ea4\u6613\u5b89\u5168\u7684\u9700\u8981\uff0c\u672c\u516c\u53f8\u6709\u6743\u5728\u53d1\u751f\u6076\u610f\u8d2d\u4e70\u7b49\u6270\u4e71\u5e02\u573a\u6b63\u5e38\u4ea4\u6613\u79e9\u5e8f\u7684\u60c5\u5f62\u4e0b\uff0c\u6267\u884c\u5173\u95ed\u76f8\u5e94\u4ea4\u6613\u8ba2\u5355\u7b49\u64cd\u4f5c\u3002</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)\u7ecf\u56fd\u5bb6\u884c\u653f\u6216\u53f8\u6cd5\u673a\u5173\u7684\u751f\u6548\u6cd5\u5f8b\u6587\u4e66\u786e\u8ba4\u7528\u6237\u5b58\u5728\u8fdd\u6cd5\u6216\u4fb5\u6743\u884c\u4e3a\uff0c\u6216\u8005\u672c\u516c\u53f8\u6839\u636e\u81ea\u8eab\u7684\u5224\u65ad\uff0c\u8ba4\u4e3a\u7528\u6237\u7684\u884c\u4e3a\u6d89\u5acc\u8fdd\u53cd\u672c\u534f\u8bae\u548c/\u6216\u89c4\u5219\u7684\u6761\u6b3e\u6216\u6d89\u5acc\u8fdd\u53cd\u6cd5\u5f8b\u6cd5\u89c4\u89c4\u5b9a\u7684\uff0c\u5219\u672c\u516c\u53f8\u6709\u6743\u5728\u5e73\u53f0\u4e0a\u516c\u793a\u8be5\u7528\u6237\u6d89\u5acc\u8fdd\u6cd5\u6216\u8fdd\u7ea6\u884c\u4e3a\u53ca\u672c\u516c\u53f8\u53ca\u5e73\u53f0\u5df2\u5bf9\u7528\u6237\u91c7\u53d6\u7684\u63aa\u65bd\u3002</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">4)\u5bf9\u4e8e\u7528\u6237\u5728\u672c\u516c\u53f8\u5e73\u53f0\u4e0a\u5b9e\u65bd\u7684\u884c\u4e3a\uff0c\u5305\u62ec\u7528\u6237\u672a\u5728\u5e73\u53f0\u4e0a\u5b9e\u65bd\u4f46\u5df2\u7ecf\u5bf9\u5e73\u53f0\u53ca\u5176\u7528\u6237\u4ea7\u751f\u5f71\u54cd\u7684\u884c\u4e3a\uff0c\u516c\u53f8\u53ca\u5e73\u53f0\u6709\u6743\u5355\u65b9\u8ba4\u5b9a\u7528\u6237\u884c\u4e3a\u7684\u6027\u8d28\u53ca\u662f\u5426\u6784\u6210\u5bf9\u672c\u534f\u8bae\u548c/\u6216\u89c4\u5219\u7684\u8fdd\u53cd\uff0c\u5e76\u636e\u6b64\u4f5c\u51fa\u76f8\u5e94\u5904\u7f5a\u3002\u7528\u6237\u5e94\u81ea\u884c\u4fdd\u5b58\u4e0e\u7528\u6237\u884c\u4e3a\u6709\u5173\u7684\u5168\u90e8\u8bc1\u636e\uff0c\u5e76\u5e94\u5bf9\u65e0\u6cd5\u63d0\u4f9b\u5145\u8981\u8bc1\u636e\u800c\u627f\u62c5\u7684\u4e0d\u5229\u540e\u679c\u3002</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">5)\u5bf9\u4e8e\u7528\u6237\u6d89\u5acc\u8fdd\u53cd\u627f\u8bfa\u7684\u884c\u4e3a\u5bf9\u4efb\u610f\u7b2c\u4e09\u65b9\u9020\u6210\u635f\u5bb3\u7684\uff0c\u7528\u6237\u5747\u5e94\u5f53\u4ee5\u81ea\u5df1\u7684\u540d\u4e49\u72ec\u7acb\u627f\u62c5\u6240\u6709\u7684\u6cd5\u5f8b\u8d23\u4efb\uff0c\u5e76\u5e94\u786e\u4fdd\u672c\u516c\u53f8\u514d\u4e8e\u56e0\u6b64\u4ea7\u751f\u635f\u5931\u6216\u589e\u52a0\u8d39\u7528\u3002</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">6)\u5982\u7528\u6237\u6d89\u5acc\u8fdd\u53cd\u6709\u5173\u6cd5\u5f8b\u6216\u8005\u672c\u534f\u8bae\u4e4b\u89c4\u5b9a\uff0c\u4f7f\u516c\u53f8\u906d\u53d7\u4efb\u4f55\u635f\u5931\uff0c\u6216\u53d7\u5230\u4efb\u4f55\u7b2c\u4e09\u65b9\u7684\u7d22\u8d54\uff0c\u6216\u53d7\u5230\u4efb\u4f55\u884c\u653f\u7ba1\u7406\u90e8\u95e8\u7684\u5904\u7f5a\uff0c\u7528\u6237\u5e94\u5f53\u8d54\u507f\u6211\u516c\u53f8\u56e0\u6b64\u9020\u6210\u7684\u635f\u5931\u53ca\uff08\u6216\uff09\u53d1\u751f\u7684\u8d39\u7528\uff0c\u5305\u62ec\u5408\u7406\u7684\u5f8b\u5e08\u8d39\u7528\u3002</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">7)\u672c\u7ad9\u4e0a\u7684\u5546\u54c1\u4ef7\u683c\u3001\u6570\u91cf\u3001\u662f\u5426\u6709\u8d27\u7b49\u5546\u54c1\u4fe1\u606f\u968f\u65f6\u90fd\u6709\u53ef\u80fd\u53d1\u751f\u53d8\u52a8\uff0c\u672c\u7ad9\u4e0d\u4f5c\u7279\u522b\u901a\u77e5\u3002\u7531\u4e8e\u7f51\u7ad9\u4e0a\u5546\u54c1\u4fe1\u606f\u7684\u6570\u91cf\u6781\u5176\u5e9e\u5927\uff0c\u867d\u7136\u672c\u7ad9\u4f1a\u5c3d\u6700\u5927\u52aa\u529b\u4fdd\u7528\u6237\u6240\u6d4f\u89c8\u5546\u54c1\u4fe1\u606f\u7684\u51c6\u786e\u6027\uff0c\u4f46\u7531\u4e8e\u4f17\u6240\u5468\u77e5\u7684\u4e92\u8054\u7f51\u6280\u672f\u56e0\u7d20\u7b49\u5ba2\u89c2\u539f\u56e0\u5b58\u5728\uff0c\u672c\u7ad9\u7f51\u9875\u663e\u793a\u7684\u4fe1\u606f\u53ef\u80fd\u4f1a\u6709\u4e00\u5b9a\u7684\u6ede\u540e\u6027\u6216\u5dee\u9519\uff0c\u5bf9\u6b64\u60c5\u5f62\u7528\u6237\u540c\u610f\u672c\u534f\u8bae\u5373\u89c6\u4e3a\u77e5\u6089\u5e76\u7406\u89e3\u3002</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>\u4e09 \u534f\u8bae\u7ec8\u6b62</strong></p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u7528\u6237\u540c\u610f\uff0c\u672c\u516c\u53f8\u6709\u6743\u81ea\u884c\u5168\u6743\u51b3\u5b9a\u4ee5\u4efb\u4f55\u7406\u7531\u4e2d\u6b62\u3001\u7ec8\u6b62\u5411\u7528\u6237\u63d0\u4f9b\u90e8\u5206\u6216\u5168\u90e8\u672c\u516c\u53f8\u5e73\u53f0\u670d\u52a1\uff0c\u6682\u65f6\u51bb\u7ed3\u6216\u6c38\u4e45\u51bb\u7ed3\uff08\u6ce8\u9500\uff09\u7528\u6237\u8d26\u6237\uff0c\u4e14\u65e0\u987b\u4e3a\u6b64\u5411\u7528\u6237\u627f\u62c5\u4efb\u4f55\u8d23\u4efb\u3002\u51fa\u73b0\u4ee5\u4e0b\u60c5\u51b5\u65f6\uff0c\u6211\u516c\u53f8\u6709\u6743\u76f4\u63a5\u4ee5\u6ce8\u9500\u8d26\u6237\u7684\u65b9\u5f0f\u7ec8\u6b62\u672c\u534f\u8bae:</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)\u6211\u516c\u53f8\u7ec8\u6b62\u5411\u7528\u6237\u63d0\u4f9b\u670d\u52a1\u540e\uff0c\u6d89\u5acc\u518d\u4e00\u6b21\u76f4\u63a5\u6216\u95f4\u63a5\u6216\u4ee5\u4ed6\u4eba\u540d\u4e49\u6ce8\u518c\u4e3a\u6211\u516c\u53f8\u5e73\u53f0\u7528\u6237\uff1b</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)\u6ce8\u518c\u4fe1\u606f\u4e2d\u7684\u4e3b\u8981\u5185\u5bb9\u4e0d\u771f\u5b9e\u6216\u4e0d\u51c6\u786e\u6216\u4e0d\u53ca\u65f6\u6216\u4e0d\u5b8c\u6574\uff1b</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)\u672c\u534f\u8bae\u53d8\u66f4\u65f6\uff0c\u7528\u6237\u660e\u793a\u5e76\u901a\u77e5\u6211\u516c\u53f8\u4e0d\u613f\u63a5\u53d7\u65b0\u7684\u670d\u52a1\u534f\u8bae\u7684\uff1b</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">4)\u5176\u5b83\u672c\u516c\u53f8\u8ba4\u4e3a\u5e94\u5f53\u7ec8\u6b62\u670d\u52a1\u7684\u60c5\u51b5\u3002</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u7528\u6237\u6709\u6743\u5411\u672c\u516c\u53f8\u8981\u6c42\u6ce8\u9500\u8d26\u6237\uff0c\u7ecf\u516c\u53f8\u5ba1\u6838\u540c\u610f\u7684\uff0c\u672c\u516c\u53f8\u6ce8\u9500\u5176\u8d26\u6237\uff0c\u5c4a\u65f6\uff0c\u7528\u6237\u4e0e\u6211\u516c\u53f8\u57fa\u4e8e\u672c\u534f\u8bae\u7684\u5408\u540c\u5173\u7cfb\u5373\u7ec8\u6b62\u3002\u7528\u6237\u8d26\u6237\u88ab\u6ce8\u9500\u540e\uff0c\u672c\u516c\u53f8\u6ca1\u6709\u4e49\u52a1\u4e3a\u5176\u4fdd\u7559\u6216\u5411\u7528\u6237\u62ab\u9732\u7528\u6237\u8d26\u6237\u4e2d\u7684\u4efb\u4f55\u4fe1\u606f\u3002</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u7528\u6237\u540c\u610f\uff0c\u7528\u6237\u4e0e\u672c\u516c\u53f8\u7684\u5408\u540c\u5173\u7cfb\u7ec8\u6b62\u540e\uff0c\u6211\u516c\u53f8\u4ecd\u4eab\u6709\u4e0b\u5217\u6743\u5229\uff1a</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)\u7ee7\u7eed\u4fdd\u5b58\u7528\u6237\u7684\u6ce8\u518c\u4fe1\u606f\u53ca\u7528\u6237\u4f7f\u7528\u6211\u516c\u53f8\u5e73\u53f0\u670d\u52a1\u671f\u95f4\u7684\u6240\u6709\u4ea4\u6613\u4fe1\u606f\u3002</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)\u7528\u6237\u5728\u4f7f\u7528\u6211\u516c\u53f8\u5e73\u53f0\u670d\u52a1\u671f\u95f4\u5b58\u5728\u8fdd\u6cd5\u884c\u4e3a\u6216\u8fdd\u53cd\u672c\u534f\u8bae\u548c/\u6216\u89c4\u5219\u7684\u884c\u4e3a\u7684\uff0c\u6211\u516c\u53f8\u4ecd\u53ef\u4f9d\u636e\u672c\u534f\u8bae\u5411\u7528\u6237\u4e3b\u5f20\u6743\u5229\u3002</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)\u6211\u516c\u53f8\u4e2d\u6b62\u6216\u7ec8\u6b62\u5411\u7528\u6237\u63d0\u4f9b\u6211\u516c\u53f8\u5e73\u53f0\u670d\u52a1\u540e\uff0c\u5bf9\u4e8e\u7528\u6237\u5728\u670d\u52a1\u4e2d\u6b62\u6216\u7ec8\u6b62\u4e4b\u524d\u7684\u4ea4\u6613\u884c\u4e3a\u4f9d\u4e0b\u5217\u539f\u5219\u5904\u7406\uff0c\u7528\u6237\u5e94\u72ec\u529b\u5904\u7406\u5e76\u5b8c\u5168\u627f\u62c5\u8fdb\u884c\u4ee5\u4e0b\u5904\u7406\u6240\u4ea7\u751f\u7684\u4efb\u4f55\u4e89\u8bae\u3001\u635f\u5931\u6216\u589e\u52a0\u7684\u4efb\u4f55\u8d39\u7528\uff0c\u5e76\u5e94\u786e\u4fdd\u6211\u516c\u53f8\u514d\u4e8e\u56e0\u6b64\u4ea7\u751f\u4efb\u4f55\u635f\u5931\u6216\u627f\u62c5\u4efb\u4f55\u8d39\u7528\uff1a</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">4)\u7528\u6237\u5728\u670d\u52a1\u4e2d\u6b62\u6216\u7ec8\u6b62\u4e4b\u524d\u5df2\u7ecf\u4e0a\u4f20\u81f3\u6211\u516c\u53f8\u5e73\u53f0\u7684\u7269\u54c1\u5c1a\u672a\u4ea4\u6613\u7684\uff0c\u5e73\u53f0\u6709\u6743\u5728\u4e2d\u6b62\u6216\u7ec8\u6b62\u670d\u52a1\u7684\u540c\u65f6\u5220\u9664\u6b64\u9879\u7269\u54c1\u7684\u76f8\u5173\u4fe1\u606f\uff1b</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">5)\u7528\u6237\u5728\u670d\u52a1\u4e2d\u6b62\u6216\u7ec8\u6b62\u4e4b\u524d\u5df2\u7ecf\u8fbe\u6210\u4e70\u5356\u5408\u540c\uff0c\u4f46\u5408\u540c\u5c1a\u672a\u5b9e\u9645\u5c65\u884c\u7684\uff0c\u5e73\u53f0\u6709\u6743\u5220\u9664\u8be5\u4e70\u5356\u5408\u540c\u53ca\u5176\u4ea4\u6613\u7269\u54c1\u7684\u76f8\u5173\u4fe1\u606f\u3002</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>\u56db \u8d23\u4efb\u8303\u56f4\u548c\u8d23\u4efb\u9650\u5236</strong></p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u7528\u6237\u4e86\u89e3\u5e76\u540c\u610f\uff0c\u672c\u516c\u53f8\u672c\u5e73\u53f0\u4e0d\u5bf9\u56e0\u4e0b\u8ff0\u4efb\u4e00\u60c5\u51b5\u800c\u5bfc\u81f4\u7528\u6237\u7684\u4efb\u4f55\u635f\u5bb3\u627f\u62c5\u8d54\u507f\u8d23\u4efb\uff0c\u5305\u62ec\u4f46\u4e0d\u9650\u4e8e\u5229\u6da6\u3001\u5546\u8a89\u3001\u4f7f\u7528\u3001\u6570\u636e\u7b49\u65b9\u9762\u7684\u635f\u5931\u6216\u5176\u5b83\u65e0\u5f62\u635f\u5931\u7684\u635f\u5bb3\u8d54\u507f\uff1a</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)\u7b2c\u4e09\u65b9\u672a\u7ecf\u6279\u51c6\u7684\u4f7f\u7528\u7528\u6237\u8d26\u6237\u6216\u66f4\u6539\u7528\u6237\u6570\u636e\u3002</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)\u7528\u6237\u5bf9\u5e73\u53f0\u670d\u52a1\u7684\u8bef\u89e3\u3002</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)\u4efb\u4f55\u975e\u56e0\u672c\u516c\u53f8\u672c\u5e73\u53f0\u7684\u539f\u56e0\u800c\u5f15\u8d77\u7684\u4e0e\u5e73\u53f0\u670d\u52a1\u6709\u5173\u7684\u5176\u5b83\u635f\u5931\u3002</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u7531\u4e8e\u6cd5\u5f8b\u89c4\u5b9a\u7684\u4e0d\u53ef\u6297\u529b\uff0c\u4fe1\u606f\u7f51\u7edc\u6b63\u5e38\u7684\u8bbe\u5907\u7ef4\u62a4\uff0c\u4fe1\u606f\u7f51\u7edc\u8fde\u63a5\u6545\u969c\uff0c\u7535\u8111\u3001\u901a\u8baf\u6216\u5176\u4ed6\u7cfb\u7edf\u7684\u6545\u969c\uff0c\u7535\u529b\u6545\u969c\uff0c\u52b3\u52a8\u4e89\u8bae\uff0c\u751f\u4ea7\u529b\u6216\u751f\u4ea7\u8d44\u6599\u4e0d\u8db3\uff0c\u53f8\u6cd5\u884c\u653f\u673a\u5173\u7684\u547d\u4ee4\u6216\u7b2c\u4e09\u65b9\u7684\u4e0d\u4f5c\u4e3a\u53ca\u5176\u4ed6\u672c\u5e73\u53f0\u65e0\u6cd5\u63a7\u5236\u7684\u539f\u56e0\u9020\u6210\u7684\u672c\u5e73\u53f0\u4e0d\u80fd\u670d\u52a1\u6216\u5ef6\u8fdf\u670d\u52a1\u3001\u4e22\u5931\u6570\u636e\u4fe1\u606f\u3001\u8bb0\u5f55\u7684\uff0c\u5e73\u53f0\u4e0d\u627f\u62c5\u8d23\u4efb\uff0c\u4f46\u6211\u516c\u53f8\u5c06\u534f\u52a9\u5904\u7406\u76f8\u5173\u4e8b\u5b9c\u3002</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>\u4e94 \u5176\u4ed6\u7ea6\u5b9a</strong></p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u672c\u89c4\u5219\u7684\u8ba2\u7acb\u3001\u89e3\u91ca\u3001\u5c65\u884c\u53ca\u6548\u529b\u5747\u53d7\u4e2d\u534e\u4eba\u6c11\u5171\u548c\u56fd\u5927\u9646\u5730\u533a\u6cd5\u5f8b\u7ba1\u8f96\u3002\u5982\u53d1\u751f\u672c\u89c4\u5219\u6761\u6b3e\u4e0e\u9002\u7528\u4e4b\u6cd5\u5f8b\u76f8\u62b5\u89e6\u65f6\uff0c\u5219\u8fd9\u4e9b\u6761\u6b3e\u5c06\u5b8c\u5168\u6309\u6cd5\u5f8b\u89c4\u5b9a\u91cd\u65b0\u89e3\u91ca\uff0c\u800c\u5176\u4ed6\u6709\u6548\u6761\u6b3e\u7ee7\u7eed\u6709\u6548\u3002</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1) \u7535\u5b50\u7b7e\u540d(\u7ae0)\u59d4\u6258\u8ba4\u8bc1\u534f\u8bae\uff1a</p>\n" +
        "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u51e1\u5728\u5e73\u53f0\u5f00\u901a\u4f7f\u7528\u7535\u5b50\u7b7e\u7ae0\u670d\u52a1\u7684\u5546\u5bb6\uff0c\u5e94\u9075\u5b88\u4ee5\u4e0b\u534f\u5b9a\uff1a\u540c\u610f\u6388\u6743\u5e76\u59d4\u6258\u7535\u5b50\u5546\u52a1\u5e73\u53f0\u7533\u8bf7&ldquo;CA\u6570\u5b57\u8bc1\u4e66&rdquo;\u548c&ldquo;\u7535\u5b50\u7b7e\u7ae0&rdquo;\uff08\u4ee5\u4e0b\u7edf\u79f0&ldquo;\u7535\u5b50\u7b7e\u7ae0&rdquo;\uff09\uff0c\u5e76\u5728\u786e\u8ba4\u7b7e\u7f72\u7684\u7535\u5b50\u5408\u540c\u4e0a\uff08\u5982\u9002\u7528\uff09\u4f7f\u7528\u5176\u7684\u7535\u5b50\u7b7e\u7ae0\u3002\u7535\u5546\u5e73\u53f0\u627f\u8bfa\u5bf9\u7533\u8bf7\u6750\u6599\u5c65\u884c\u6570\u636e\u4fdd\u5bc6\u4e49\u52a1\uff1b\u9664\u6570\u636e\u6cc4\u9732\u5916\u5f15\u53d1\u4e00\u5207\u5176\u4ed6\u540e\u679c\uff0c\u5e73\u53f0\u4e0d\u627f\u62c5\u76f8\u5e94\u8d23\u4efb\uff1b\u6b64\u534f\u8bae\u5373\u523b\u751f\u6548\u3002</p>\n" +
        "</div>\n" +
        "</div> ";
    /**
     * Inline-styled HTML body that showPrivacyDialog wraps in a page and shows in the privacy
     * dialog; its text is stored as Unicode escapes.
     */
    public String privacyHtml = "<div>\n" +
            "<h2 style=\"margin: 0px; padding: 30rpx 0px 50rpx; font-weight: bold;font-weight: normal; font-size: 40rpx; line-height: 40rpx; height: 40rpx; text-align: center; color: #4a4a4a; font-family: 'Microsoft YaHei', \u5fae\u8f6f\u96c5\u9ed1, \u5b8b\u4f53; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; letter-spacing: normal; orphans: 2; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">\u7528\u6237\u534f\u8bae\u4e0e\u9690\u79c1\u653f\u7b56</h2>\n" +
            "<div class=\"news_body news_body1\" style=\"margin: 0px; padding: 0px; color: #4a4a4a; font-family: 'Microsoft YaHei', \u5fae\u8f6f\u96c5\u9ed1, \u5b8b\u4f53; font-size: 14px; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; font-weight: 400; letter-spacing: normal; orphans: 2; text-align: start; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: #ffffff; text-decoration-style: initial; text-decoration-color: initial;\">\n" +
            "<p class=\"pad_0\" style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u672c\u5e94\u7528\u540d\u4e3a\u6709\u53f7\u5356\uff08\u4e0b\u9762\u7b80\u79f0APP\uff0c\u672c\u5e94\u7528\uff09\uff0c\u7531\u793a\u4f8b\u4f01\u4e1a\u5f00\u53d1\u4ee5\u53ca\u62e5\u6709\u6240\u6709\u6743\u3002\u672c\u5e94\u7528\u975e\u5e38\u91cd\u89c6\u7528\u6237\u9690\u79c1\u653f\u7b56\u5e76\u4e25\u683c\u9075\u5b88\u76f8\u5173\u7684\u6cd5\u5f8b\u89c4\u5b9a\u3002\u672c\u5e94\u7528\u975e\u5e38\u91cd\u89c6\u7528\u6237\u9690\u79c1\u653f\u7b56\u5e76\u4e25\u683c\u9075\u5b88\u76f8\u5173\u7684\u6cd5\u5f8b\u89c4\u5b9a\u3002<strong>\u8bf7\u60a8\u4ed4\u7ec6\u9605\u8bfb\u300a\u7528\u6237\u534f\u8bae\u4e0e\u9690\u79c1\u653f\u7b56\u300b\u540e\u518d\u7ee7\u7eed\u4f7f\u7528\u3002</strong>\u5982\u679c\u60a8\u7ee7\u7eed\u4f7f\u7528\u6211\u4eec\u7684\u670d\u52a1\uff0c\u8868\u793a\u60a8\u5df2\u7ecf\u5145\u5206\u9605\u8bfb\u548c\u7406\u89e3\u6211\u4eec\u534f\u8bae\u7684\u5168\u90e8\u5185\u5bb9\u3002</p>\n" +
            "<p class=\"pad_0\" style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u672capp\u5c0a\u91cd\u5e76\u4fdd\u62a4\u6240\u6709\u4f7f\u7528\u670d\u52a1\u7528\u6237\u7684\u4e2a\u4eba\u9690\u79c1\u6743\u3002\u4e3a\u4e86\u7ed9\u60a8\u63d0\u4f9b\u66f4\u51c6\u786e\u3001\u66f4\u4f18\u8d28\u7684\u670d\u52a1\uff0c\u672c\u5e94\u7528\u4f1a\u6309\u7167\u672c\u9690\u79c1\u6743\u653f\u7b56\u7684\u89c4\u5b9a\u4f7f\u7528\u548c\u62ab\u9732\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\u3002\u9664\u672c\u9690\u79c1\u6743\u653f\u7b56\u53e6\u6709\u89c4\u5b9a\u5916\uff0c\u5728\u672a\u5f81\u5f97\u60a8\u4e8b\u5148\u8bb8\u53ef\u7684\u60c5\u51b5\u4e0b\uff0c\u672c\u5e94\u7528\u4e0d\u4f1a\u5c06\u8fd9\u4e9b\u4fe1\u606f\u5bf9\u5916\u62ab\u9732\u6216\u5411\u7b2c\u4e09\u65b9\u63d0\u4f9b\u3002\u672c\u5e94\u7528\u4f1a\u4e0d\u65f6\u66f4\u65b0\u672c\u9690\u79c1\u6743\u653f\u7b56\u3002 \u60a8\u5728\u540c\u610f\u672c\u5e94\u7528\u670d\u52a1\u4f7f\u7528\u534f\u8bae\u4e4b\u65f6\uff0c\u5373\u89c6\u4e3a\u60a8\u5df2\u7ecf\u540c\u610f\u672c\u9690\u79c1\u6743\u653f\u7b56\u5168\u90e8\u5185\u5bb9\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>1. \u9002\u7528\u8303\u56f4</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)\u5728\u60a8\u6ce8\u518c\u672c\u5e94\u7528app\u5e10\u53f7\u65f6\uff0c\u60a8\u6839\u636eapp\u8981\u6c42\u63d0\u4f9b\u7684\u4e2a\u4eba\u6ce8\u518c\u4fe1\u606f\uff0c\u672c\u5e94\u7528\u4f1a\u4f7f\u7528\u7b2c\u4e09\u65b9SDK\uff1a\u4e03\u725b\u4e91\uff08\u4e0a\u4f20\u56fe\u7247\uff09\uff0c\u5fae\u4fe1\uff08\u7b2c\u4e09\u65b9\u767b\u5f55\u4f7f\u7528\uff09\uff0c\u817e\u8bafBugly(\u7528\u4e8e\u6536\u96c6\u62a5\u9519\u4fe1\u606f)\uff0ccom.tencent.smtt\uff08\u7528\u4e8eh5\u7f51\u9875\u5c55\u793a\uff09\uff0c\u4f1a\u6536\u96c6\u7528\u6237\u7684\u4fe1\u606f\uff08\u5305\u62ec\u4f46\u4e0d\u9650\u4e8eIMEI\u3001IMSI\u3001\u8bbe\u5907MAC\u5730\u5740\u3001\u8f6f\u4ef6\u5217\u8868\u3001\u8bbe\u5907\u5e8f\u5217\u53f7\u3001android ID\uff0c\u624b\u673a\u53f7\uff09\u7528\u4e8e\u6ce8\u518c\uff0c\u767b\u5f55\u4f7f\u7528\uff0c\uff0c\u82e5\u60a8\u4e0d\u540c\u610f\uff0c\u8bf7\u4e0d\u8981\u4f7f\u7528\u6709\u53f7\u5356APP\u63d0\u4f9b\u7684\u670d\u52a1\uff1b</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)\u5728\u60a8\u4f7f\u7528\u672c\u5e94\u7528\u7f51\u7edc\u670d\u52a1\uff0c\u6216\u8bbf\u95ee\u672c\u5e94\u7528\u5e73\u53f0\u7f51\u9875\u65f6\uff0c\u672c\u5e94\u7528\u81ea\u52a8\u63a5\u6536\u5e76\u8bb0\u5f55\u7684\u60a8\u7684\u6d4f\u89c8\u5668\u548c\u8ba1\u7b97\u673a\u4e0a\u7684\u4fe1\u606f\uff0c\u5305\u62ec\u4f46\u4e0d\u9650\u4e8e\u60a8\u7684IP\u5730\u5740\u3001\u6d4f\u89c8\u5668\u7684\u7c7b\u578b\u3001\u4f7f\u7528\u7684\u8bed\u8a00\u3001\u8bbf\u95ee\u65e5\u671f\u548c\u65f6\u95f4\u3001\u8f6f\u786c\u4ef6\u7279\u5f81\u4fe1\u606f\u53ca\u60a8\u9700\u6c42\u7684\u7f51\u9875\u8bb0\u5f55\u7b49\u6570\u636e\uff1b</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)\u672c\u5e94\u7528\u901a\u8fc7\u5408\u6cd5\u9014\u5f84\u4ece\u5546\u4e1a\u4f19\u4f34\u5904\u53d6\u5f97\u7684\u7528\u6237\u4e2a\u4eba\u6570\u636e\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">4)\u672c\u5e94\u7528\u4e25\u7981\u7528\u6237\u53d1\u5e03\u4e0d\u826f\u4fe1\u606f\uff0c\u5982\u88f8\u9732\u3001\u8272\u60c5\u548c\u4eb5\u6e0e\u5185\u5bb9\uff0c\u53d1\u5e03\u7684\u5185\u5bb9\u6211\u4eec\u4f1a\u8fdb\u884c\u5ba1\u6838\uff0c\u4e00\u7ecf\u53d1\u73b0\u4e0d\u826f\u4fe1\u606f\uff0c\u4f1a\u7981\u7528\u8be5\u7528\u6237\u7684\u6240\u6709\u6743\u9650\uff0c\u4e88\u4ee5\u5c01\u53f7\u5904\u7406\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>2. \u4fe1\u606f\u4f7f\u7528</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)\u672c\u5e94\u7528\u4e0d\u4f1a\u5411\u4efb\u4f55\u65e0\u5173\u7b2c\u4e09\u65b9\u63d0\u4f9b\u3001\u51fa\u552e\u3001\u51fa\u79df\u3001\u5206\u4eab\u6216\u4ea4\u6613\u60a8\u7684\u4e2a\u4eba\u767b\u5f55\u4fe1\u606f\u3002\u5982\u679c\u6211\u4eec\u5b58\u50a8\u53d1\u751f\u7ef4\u4fee\u6216\u5347\u7ea7\uff0c\u6211\u4eec\u4f1a\u4e8b\u5148\u53d1\u51fa\u63a8\u9001\u6d88\u606f\u6765\u901a\u77e5\u60a8\uff0c\u8bf7\u60a8\u63d0\u524d\u5141\u8bb8\u672c\u5e94\u7528\u6d88\u606f\u901a\u77e5\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)\u672c\u5e94\u7528\u4ea6\u4e0d\u5141\u8bb8\u4efb\u4f55\u7b2c\u4e09\u65b9\u4ee5\u4efb\u4f55\u624b\u6bb5\u6536\u96c6\u3001\u7f16\u8f91\u3001\u51fa\u552e\u6216\u8005\u65e0\u507f\u4f20\u64ad\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\u3002\u4efb\u4f55\u672c\u5e94\u7528\u5e73\u53f0\u7528\u6237\u5982\u4ece\u4e8b\u4e0a\u8ff0\u6d3b\u52a8\uff0c\u4e00\u7ecf\u53d1\u73b0\uff0c\u672c\u5e94\u7528\u6709\u6743\u7acb\u5373\u7ec8\u6b62\u4e0e\u8be5\u7528\u6237\u7684\u670d\u52a1\u534f\u8bae\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)\u4e3a\u670d\u52a1\u7528\u6237\u7684\u76ee\u7684\uff0c\u672c\u5e94\u7528\u53ef\u80fd\u901a\u8fc7\u4f7f\u7528\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\uff0c\u5411\u60a8\u63d0\u4f9b\u60a8\u611f\u5174\u8da3\u7684\u4fe1\u606f\uff0c\u5305\u62ec\u4f46\u4e0d\u9650\u4e8e\u5411\u60a8\u53d1\u51fa\u4ea7\u54c1\u548c\u670d\u52a1\u4fe1\u606f\uff0c\u6216\u8005\u4e0e\u672c\u5e94\u7528\u5408\u4f5c\u4f19\u4f34\u5171\u4eab\u4fe1\u606f\u4ee5\u4fbf\u4ed6\u4eec\u5411\u60a8\u53d1\u9001\u6709\u5173\u5176\u4ea7\u54c1\u548c\u670d\u52a1\u7684\u4fe1\u606f\uff08\u540e\u8005\u9700\u8981\u60a8\u7684\u4e8b\u5148\u540c\u610f\uff09\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>3. \u4fe1\u606f\u62ab\u9732</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u5728\u5982\u4e0b\u60c5\u51b5\u4e0b\uff0c\u672c\u5e94\u7528\u5c06\u4f9d\u636e\u60a8\u7684\u4e2a\u4eba\u610f\u613f\u6216\u6cd5\u5f8b\u7684\u89c4\u5b9a\u5168\u90e8\u6216\u90e8\u5206\u7684\u62ab\u9732\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\uff1a</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)\u672a\u7ecf\u60a8\u4e8b\u5148\u540c\u610f\uff0c\u6211\u4eec\u4e0d\u4f1a\u5411\u7b2c\u4e09\u65b9\u62ab\u9732\uff1b</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2)\u4e3a\u63d0\u4f9b\u60a8\u6240\u8981\u6c42\u7684\u4ea7\u54c1\u548c\u670d\u52a1\uff0c\u800c\u5fc5\u987b\u548c\u7b2c\u4e09\u65b9\u5206\u4eab\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\uff1b</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3)\u6839\u636e\u6cd5\u5f8b\u7684\u6709\u5173\u89c4\u5b9a\uff0c\u6216\u8005\u884c\u653f\u6216\u53f8\u6cd5\u673a\u6784\u7684\u8981\u6c42\uff0c\u5411\u7b2c\u4e09\u65b9\u6216\u8005\u884c\u653f\u3001\u53f8\u6cd5\u673a\u6784\u62ab\u9732\uff1b</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">4) \u5982\u60a8\u51fa\u73b0\u8fdd\u53cd\u4e2d\u56fd\u6709\u5173\u6cd5\u5f8b\u3001\u6cd5\u89c4\u6216\u8005\u672c\u5e94\u7528\u670d\u52a1\u534f\u8bae\u6216\u76f8\u5173\u89c4\u5219\u7684\u60c5\u51b5\uff0c\u9700\u8981\u5411\u7b2c\u4e09\u65b9\u62ab\u9732\uff1b</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">5)\u5982\u60a8\u662f\u9002\u683c\u7684\u77e5\u8bc6\u4ea7\u6743\u6295\u8bc9\u4eba\u5e76\u5df2\u63d0\u8d77\u6295\u8bc9\uff0c\u5e94\u88ab\u6295\u8bc9\u4eba\u8981\u6c42\uff0c\u5411\u88ab\u6295\u8bc9\u4eba\u62ab\u9732\uff0c\u4ee5\u4fbf\u53cc\u65b9\u5904\u7406\u53ef\u80fd\u7684\u6743\u5229\u7ea0\u7eb7\uff1b</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>4. \u4fe1\u606f\u5b58\u50a8\u548c\u4ea4\u6362</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u672c\u5e94\u7528\u6536\u96c6\u7684\u6709\u5173\u60a8\u7684\u4fe1\u606f\u548c\u8d44\u6599\u5c06\u4fdd\u5b58\u5728\u672c\u5e94\u7528\u53ca\uff08\u6216\uff09\u5176\u5173\u8054\u516c\u53f8\u7684\u670d\u52a1\u5668\u4e0a\uff0c\u8fd9\u4e9b\u4fe1\u606f\u548c\u8d44\u6599\u53ef\u80fd\u4f20\u9001\u81f3\u60a8\u6240\u5728\u56fd\u5bb6\u3001\u5730\u533a\u6216\u672c\u5e94\u7528\u6536\u96c6\u4fe1\u606f\u548c\u8d44\u6599\u6240\u5728\u5730\u7684\u5883\u5916\u5e76\u5728\u5883\u5916\u88ab\u8bbf\u95ee\u3001\u5b58\u50a8\u548c\u5c55\u793a\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>5. Cookie\u7684\u4f7f\u7528</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1) \u5728\u60a8\u672a\u62d2\u7edd\u63a5\u53d7cookies\u7684\u60c5\u51b5\u4e0b\uff0c\u672c\u5e94\u7528\u4f1a\u5728\u60a8\u7684\u8ba1\u7b97\u673a\u4e0a\u8bbe\u5b9a\u6216\u53d6\u7528cookies \uff0c\u4ee5\u4fbf\u60a8\u80fd\u767b\u5f55\u6216\u4f7f\u7528\u4f9d\u8d56\u4e8ecookies\u7684\u672c\u5e94\u7528\u5e73\u53f0\u670d\u52a1\u6216\u529f\u80fd\u3002\u672c\u5e94\u7528\u4f7f\u7528cookies\u53ef\u4e3a\u60a8\u63d0\u4f9b\u66f4\u52a0\u5468\u5230\u7684\u4e2a\u6027\u5316\u670d\u52a1\uff0c\u5305\u62ec\u63a8\u5e7f\u670d\u52a1\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2) \u60a8\u6709\u6743\u9009\u62e9\u63a5\u53d7\u6216\u62d2\u7edd\u63a5\u53d7cookies\u3002\u60a8\u53ef\u4ee5\u901a\u8fc7\u4fee\u6539\u6d4f\u89c8\u5668\u8bbe\u7f6e\u7684\u65b9\u5f0f\u62d2\u7edd\u63a5\u53d7cookies\u3002\u4f46\u5982\u679c\u60a8\u9009\u62e9\u62d2\u7edd\u63a5\u53d7cookies\uff0c\u5219\u60a8\u53ef\u80fd\u65e0\u6cd5\u767b\u5f55\u6216\u4f7f\u7528\u4f9d\u8d56\u4e8ecookies\u7684\u672c\u5e94\u7528\u7f51\u7edc\u670d\u52a1\u6216\u529f\u80fd\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">3) \u901a\u8fc7\u672c\u5e94\u7528\u6240\u8bbecookies\u6240\u53d6\u5f97\u7684\u6709\u5173\u4fe1\u606f\uff0c\u5c06\u9002\u7528\u672c\u653f\u7b56\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;font-weight: bold;\"><strong>6.\u672c\u7528\u6237\u534f\u8bae\u4e0e\u9690\u79c1\u653f\u7b56\u7684\u66f4\u6539</strong></p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">1)\u5982\u679c\u51b3\u5b9a\u66f4\u6539\u7528\u6237\u534f\u8bae\u4e0e\u9690\u79c1\u653f\u7b56\uff0c\u6211\u4eec\u4f1a\u5728\u672c\u653f\u7b56\u4e2d\u3001\u672c\u516c\u53f8\u7f51\u7ad9\u4e2d\u4ee5\u53ca\u6211\u4eec\u8ba4\u4e3a\u9002\u5f53\u7684\u4f4d\u7f6e\u53d1\u5e03\u8fd9\u4e9b\u66f4\u6539\uff0c\u4ee5\u4fbf\u60a8\u4e86\u89e3\u6211\u4eec\u5982\u4f55\u6536\u96c6\u3001\u4f7f\u7528\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\uff0c\u54ea\u4e9b\u4eba\u53ef\u4ee5\u8bbf\u95ee\u8fd9\u4e9b\u4fe1\u606f\uff0c\u4ee5\u53ca\u5728\u4ec0\u4e48\u60c5\u51b5\u4e0b\u6211\u4eec\u4f1a\u900f\u9732\u8fd9\u4e9b\u4fe1\u606f\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">2) \u672c\u516c\u53f8\u4fdd\u7559\u968f\u65f6\u4fee\u6539\u672c\u653f\u7b56\u7684\u6743\u5229\uff0c\u56e0\u6b64\u8bf7\u7ecf\u5e38\u67e5\u770b\u3002\u5982\u5bf9\u672c\u653f\u7b56\u4f5c\u51fa\u91cd\u5927\u66f4\u6539\uff0c\u672c\u516c\u53f8\u4f1a\u901a\u8fc7\u7f51\u7ad9\u901a\u77e5\u7684\u5f62\u5f0f\u544a\u77e5\u3002</p>\n" +
            "<p style=\"margin: 0px; text-indent: 24px; line-height: 40rpx; font-size: 26rpx; text-align: justify; overflow-wrap: break-word; padding: 20px !important 0px 20px 0px;\">\u65b9\u62ab\u9732\u81ea\u5df1\u7684\u4e2a\u4eba\u4fe1\u606f\uff0c\u5982\u8054\u7edc\u65b9\u5f0f\u6216\u8005\u90ae\u653f\u5730\u5740\u3002\u8bf7\u60a8\u59a5\u5584\u4fdd\u62a4\u81ea\u5df1\u7684\u4e2a\u4eba\u4fe1\u606f\uff0c\u4ec5\u5728\u5fc5\u8981\u7684\u60c5\u5f62\u4e0b\u5411\u4ed6\u4eba\u63d0\u4f9b\u3002\u5982\u60a8\u53d1\u73b0\u81ea\u5df1\u7684\u4e2a\u4eba\u4fe1\u606f\u6cc4\u5bc6\uff0c\u5c24\u5176\u662f\u672c\u5e94\u7528\u7528\u6237\u540d\u53ca\u5bc6\u7801\u53d1\u751f\u6cc4\u9732\uff0c\u8bf7\u60a8\u7acb\u5373\u8054\u7edc\u672c\u5e94\u7528\u5ba2\u670d\uff0c\u4ee5\u4fbf\u672c\u5e94\u7528\u91c7\u53d6\u76f8\u5e94\u63aa\u65bd\u3002</p>\n" +
            "</div>\n" +
            "</div> ";

    /**
     * 转化
     */
    public static String downloadApk(String content) {
        // Parses the markup with Jsoup, sets width=100% and height=auto on every img so images fit
        // the view width, and returns the serialized document, which is a full html page with head
        // and body even when the input is a fragment. If any exception occurs, the input is
        // returned unchanged.
        try {
            // 解析 HTML 内容
            Element doc = Jsoup.parse(content);

            // 获取 img 元素
            for (Element img : doc.getElementsByTag("img")) {
                // 设置宽度和高度
                img.attr("width", "100%").attr("height", "auto");
            }
            content = doc.toString();
        } catch (Exception e) {

        }
        // 返回修改后的 HTML 内容
        return content;
    }
}
