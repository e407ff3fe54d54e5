/*
 * The Application subclass that sets up shared services when the app starts. onCreate enables
 * crash reporting in every process, but does the rest only when the process name equals the
 * package name. In that case it initialises the IM and utility libraries, the cache configuration,
 * the database, a service registration and the "upgrade" notification channel. It then builds
 * AppComponentImpl from the app's modules and finally sets up logging and settings. Screens reach
 * the component through getAppComponent, as WEActivity's l() does. e() supplies the network
 * module, with a pass-through request hook, a logging response hook and an error handler that
 * shows a toast.
 */
package common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.Utils;
import com.jess.arms.base.BaseApplication;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.InitOption;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiEndpoints;
import unnamed.AppComponent2;
import unnamed.CacheConfig;
import unnamed.CacheConstants;
import unnamed.CacheManager;
import unnamed.ConfigModule;
import unnamed.CrashReporter;
import unnamed.DbFactory;
import unnamed.DbService;
import unnamed.DeviceIdProvider2;
import unnamed.ErrorHandler;
import unnamed.JobModule;
import unnamed.Logger2;
import unnamed.Logs;
import unnamed.NetworkModule2;
import unnamed.NetworkModule;
import unnamed.NoOpLogger;
import unnamed.ProcessUtils;
import unnamed.ResponseInterceptor;
import unnamed.ServiceImpl;
import unnamed.ServiceRegistry;
import unnamed.ServiceType;
import unnamed.Settings;
import unnamed.TableInfo;
import unnamed.ToastUtils3;

public class WEApplication extends BaseApplication {

    /**
     * Stays null until onCreate reaches the builder, and in secondary processes it stays null for
     * good.
     */
    public AppComponent2 appComponent;
    public Settings settings;
    public CacheManager cacheManager;
    public NoOpLogger dataStore;
    /**
     * Static, so createDatabase replaces the shared instance each time it runs.
     */
    public static DbService database;

    /**
     * 获取数据存储参数
     *
     * @param context
     * @return
     */
    public static NoOpLogger getDataStore(Context context) {
        // The cast assumes the application context is a WEApplication; any other Application class
        // throws ClassCastException.
        WEApplication application = (WEApplication) context.getApplicationContext();
        return application.dataStore;
    }

    public static DbService createDatabase() {
        // Configures database version 1 with transactions allowed; the create and upgrade
        // listeners do nothing.
        database = DbFactory.create(new DbService.DbConfig()
                .setDbName("accountsell_db")
                .setDbVersion(1)
                .setAllowTransaction(true)
                .setTableCreateListener(new DbService.DbCreateListener() {
                    @Override
                    public void onCreate(DbService db, TableInfo<?> schema) {

                    }
                })
                .setUpgradeListener(new DbService.DbUpgradeListener() {
                    @Override
                    public void onUpgrade(DbService db, int oldVersion, int newVersion) {

                    }
                }));

        return database;
    }

    /**
     * 初始化网络 请求服务
     *
     * @return
     */
    @Override
    public NetworkModule e() {
        // Builds a new NetworkModule on every call; onCreate calls it once, for retrofitModule.
        return NetworkModule.builder()
                .baseUrl(ApiEndpoints.baseUrl("https://api.github.com"))   //域名
                .responseInterceptor(new ResponseInterceptor() {
                    @Override
                    public Response onResponse(String url, Interceptor.Chain chain, Response response) {
                        // Any JSONException, including one from get(0) on an empty array, is only
                        // printed. The response is returned unchanged either way.
                        try {
                            if(!TextUtils.isEmpty(url)){
                                JSONArray jsonArray = new JSONArray(url);
                                JSONObject jsonObject = (JSONObject) jsonArray.get(0);
                                String login = jsonObject.getString("login");
                                String avatar_url = jsonObject.getString("avatar_url");
                                Logs.with(getAppTag(WEApplication.this)).debug("result ------>"+login+"    ||   avatar_url------>"+avatar_url);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return response;
                    }

                    @Override
                    public Request onRequest(Interceptor.Chain chain, Request request) {
                        // Requests pass through unmodified.
                        return request;
                    }
                })
                .errorHandler(new ErrorHandler() {
                    @Override
                    public void onError(Context context, Exception e) {
                        // Logs the exception message and shows a fixed toast text; nothing is
                        // rethrown.
                        Logs.with(getAppKey(WEApplication.this)).debug("------------>"+e.getMessage());
                        ToastUtils3.show("net error");
                    }

                }).build();
    }

    /**
     * Sets the channel sound to null only when enableSound is false; otherwise the platform
     * default sound stays. Creating an ID that already exists does not change that channel's sound
     * or importance, so different settings need a new ID.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final void createNotificationChannel2(String channelId, String channelName,
                                            int importance, boolean enableSound, boolean reqSystemSound) {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build();
        final String CHANNEL_ID = channelId;
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, channelName, importance);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        if (!enableSound) {
            notificationChannel.setSound(null, null);
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    /**
     * Runs only on API 26 and above. It deletes eleven older channel IDs if they exist, then
     * creates twelve channels under different IDs, so a deleted ID is never recreated here.
     */
    public final void createNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationChannel commonChannel = notificationManager.getNotificationChannel("commonornoVandS");
            if (commonChannel != null && "commonornoVandS".equals(commonChannel.getId())) {
                notificationManager.deleteNotificationChannel(commonChannel.getId());
            }

            commonChannel = notificationManager.getNotificationChannel("commonornoC");
            if (commonChannel != null && "commonornoC".equals(commonChannel.getId())) {
                notificationManager.deleteNotificationChannel(commonChannel.getId());
            }

            commonChannel = notificationManager.getNotificationChannel("newOrdernoC");
            if (commonChannel != null && "newOrdernoC".equals(commonChannel.getId())) {
                notificationManager.deleteNotificationChannel(commonChannel.getId());
            }

            commonChannel = notificationManager.getNotificationChannel("orderRefundnoC");
            if (commonChannel != null && "orderRefundnoC".equals(commonChannel.getId())) {
                notificationManager.deleteNotificationChannel(commonChannel.getId());
            }

            commonChannel = notificationManager.getNotificationChannel("refundResultnoC");
            if (commonChannel != null && "refundResultnoC".equals(commonChannel.getId())) {
                notificationManager.deleteNotificationChannel(commonChannel.getId());
            }

            commonChannel = notificationManager.getNotificationChannel("sellerOrderOknoC");
            if (commonChannel != null && "sellerOrderOknoC".equals(commonChannel.getId())) {
                notificationManager.deleteNotificationChannel(commonChannel.getId());
            }

            commonChannel = notificationManager.getNotificationChannel("buyerOrderOknoC");
            if (commonChannel != null && "buyerOrderOknoC".equals(commonChannel.getId())) {
                notificationManager.deleteNotificationChannel(commonChannel.getId());
            }

            commonChannel = notificationManager.getNotificationChannel("seOrderAuditnoC");
            if (commonChannel != null && "seOrderAuditnoC".equals(commonChannel.getId())) {
                notificationManager.deleteNotificationChannel(commonChannel.getId());
            }

            commonChannel = notificationManager.getNotificationChannel("propsOknoC");
            if (commonChannel != null && "propsOknoC".equals(commonChannel.getId())) {
                notificationManager.deleteNotificationChannel(commonChannel.getId());
            }

            commonChannel = notificationManager.getNotificationChannel("saleTimeoutnoC");
            if (commonChannel != null && "saleTimeoutnoC".equals(commonChannel.getId())) {
                notificationManager.deleteNotificationChannel(commonChannel.getId());
            }

            commonChannel = notificationManager.getNotificationChannel("topTimeoutnoC");
            if (commonChannel != null && "topTimeoutnoC".equals(commonChannel.getId())) {
                notificationManager.deleteNotificationChannel(commonChannel.getId());
            }

            // Only "commonornoV" is created silent; the other eleven keep the default sound.
            createNotificationChannel2("upgrade", "更新通知", NotificationManager.IMPORTANCE_HIGH, true, false);
            createNotificationChannel2("commonornoV", "无消息声音", NotificationManager.IMPORTANCE_HIGH, false, false);
            createNotificationChannel2("commonornoCandS", "消息声音-无语音播报", NotificationManager.IMPORTANCE_HIGH, true, false);
            createNotificationChannel2("newOrder", "新的订单", NotificationManager.IMPORTANCE_HIGH, true, true);
            createNotificationChannel2("orderRefund", "新的退款申请", NotificationManager.IMPORTANCE_HIGH, true, true);
            createNotificationChannel2("refundResult", "新的退款结果", NotificationManager.IMPORTANCE_HIGH, true, true);
            createNotificationChannel2("sellerOrderOk", "订单已完成", NotificationManager.IMPORTANCE_HIGH, true, true);
            createNotificationChannel2("buyerOrderOk", "订单已到期", NotificationManager.IMPORTANCE_HIGH, true, true);

            createNotificationChannel2("seOrderAudit", "续租", NotificationManager.IMPORTANCE_HIGH, true, true);

            createNotificationChannel2("propsOk", "道具购买成功", NotificationManager.IMPORTANCE_HIGH, true, true);
            createNotificationChannel2("saleTimeout", "交易量道具已到期", NotificationManager.IMPORTANCE_HIGH, true, true);
            createNotificationChannel2("topTimeout", "置顶道具已到期", NotificationManager.IMPORTANCE_HIGH, true, true);

        }
    }

    /**
     * 在OPPO R9/A5机型上停止FinalizerWatchdogDaemon
     */
    public final void stopFinalizerWatchdog() {
        // Acts only on device models that contain one of the two listed strings. It looks up the
        // finalizer watchdog daemon class through reflection, calls the stop method declared on
        // its superclass, and passes the static INSTANCE field as the receiver.
        String deviceModel = DeviceIdProvider2.getDeviceModel();
        if (!TextUtils.isEmpty(deviceModel) && (deviceModel.contains("OPPO R9") || deviceModel.contains("OPPO A5"))) {
            try {
                Class<?> daemonsClazz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");

                Class<?> daemonClazz = daemonsClazz.getSuperclass();
                Method methodStop = daemonClazz.getDeclaredMethod("stop");
                methodStop.setAccessible(true);

                Field fieldInstance = daemonsClazz.getDeclaredField("INSTANCE");
                fieldInstance.setAccessible(true);
                methodStop.invoke(fieldInstance.get(null));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Called before the process check, so crash reporting covers every process of the app.
        CrashReporter.init(this);
        String processName = ProcessUtils.getProcessName(d(), android.os.Process.myPid());
        // An app can start several processes, and each runs onCreate. Only the process named after
        // the package continues past here.
        if (!TextUtils.equals(getPackageName(), processName)) {//判断不等于默认进程名称
            return;
        }

        Logger2.log("DEBUG", "WEApplication >>> onCreate()");


        IMCenter.init(this, "YOUR_RONGCLOUD_APP_KEY", new InitOption.Builder().build());
        Utils.init(this);

        stopFinalizerWatchdog();
        initCacheConfig();
        DbFactory.Hub.init(this);
        createDatabase();
        ServiceRegistry.register(ServiceType.class, new ServiceImpl());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The same call appears in createNotificationChannels; creating an existing ID again
            // makes no change to its sound or importance.
            createNotificationChannel2("upgrade", "更新通知", NotificationManager.IMPORTANCE_HIGH, true, false);
        }
        initServices();
        // getAppComponent returns null until this assignment completes. jobModule and configModule
        // are passed explicitly with the same fresh instances that build() would create by
        // default.
        appComponent =
                AppComponentImpl
                        .builder()
                        .appModule(b())                     //提供application
                        .repositoryModule(c())
                        .tokenModule(f())
                        .retrofitModule(e())                   //提供域名
                        .httpModule(new NetworkModule2(e))   //提供retrofit和okhttp配置
                        .jobModule(new JobModule())
                        .configModule(new ConfigModule())
                        .build();
        Logs.setup(new Logs.Config());
        settings = Settings.create();
    }

    public final void initServices() {

    }


    @Override
    public void onTerminate() {
        // The platform calls onTerminate only in emulated processes, so releasing these references
        // here has no effect on real devices.
        super.onTerminate();
        if (appComponent != null) {
            appComponent = null;
        }
        if (dataStore != null) {
            dataStore = null;
        }
    }

    public AppComponent2 getAppComponent() {
        // Returns null in secondary processes, and before onCreate reaches the builder.
        return appComponent;
    }

    public final void initCacheConfig() {
        // The memory size is 512 × 1024 = 524288 and the disk size is 1024 × 1024 = 1048576, with
        // a cap of 10 entries and a timeout of 60. The manager built from this config is kept in
        // cacheManager.
        CacheConfig config = new CacheConfig.Builder()
                .setMemorySize(512 * 1024)
                .setDiskSize(1024 * 1024)
                .setMaxCount(10)
                .setEnabled(true)
                .setTimeout(60)
                .setDirectory(CacheConstants.DEFAULT)
                .build();


        cacheManager = new CacheManager(config);
    }

    /**
     * Returns the same field as getAppTag, so the key and the tag used in the network logging are
     * always identical.
     */
    public static String getAppKey(WEApplication instance) {
        return instance.g;
    }

    public static String getAppTag(WEApplication instance) {
        return instance.g;
    }
}
