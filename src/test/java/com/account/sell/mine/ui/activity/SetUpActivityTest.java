/*
 * Covers the settings screen: the version check and download, logging out, and the screens its
 * rows open. A test server is started once per class. Before each test FileProvider's static cache
 * is cleared, and after each test the release system property is removed. A newer release is
 * offered by setting that property to version, code and notes before the screen asks for it;
 * without the property the screen says the app is newest.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.Screens.click;
import static start.Screens.toast;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.account.sell.R;
import com.account.sell.mvp.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipFile;

import apiserver.StartRoutes;
import start.Screens;
import unnamed.ApkFileHelper;
import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class SetUpActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /** FileProvider keeps the folders of the first app it served in a static cache; each test's app has folders of its own. */
    @Before
    public void forgetTheFoldersOfEarlierTests() throws Exception {
        // The field is private, so it is reached by reflection, and get(null) works because it is
        // static.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void forgetTheRelease() {
        // Clearing the property keeps a later test from being offered the release set here.
        System.clearProperty(StartRoutes.RELEASE_SETTING);
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void findsANewerReleaseAndDownloadsItForTheInstaller() throws Exception {
        Screens.signIn("amy", "13800000201", "Abc12345");
        // The value holds the version, a code and the update notes separated by commas. Version
        // 1.1 is newer than the 1.0 the screen shows below.
        System.setProperty(StartRoutes.RELEASE_SETTING, "1.1,2,修复了已知问题");
        SetUpActivity a = Screens.open(SetUpActivity.class);
        assertEquals("1.0", Screens.text(a, "tv_version"));
        click(a, "rl_getversion");
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("升级到新版本V1.1", text(d, R.id.tv_title));
        assertEquals("修复了已知问题", text(d, R.id.tv_content));
        d.findViewById(R.id.tv_update).performClick();
        Screens.settle();
        Screens.settle();
        assertEquals("正在下载最新版本，请稍候哦", toast());
        // The dialog's button turns into the install label once the download has finished.
        assertEquals("安装", text(d, R.id.tv_update));
        // The downloaded file is opened as a zip, and its version.txt must name the 1.1 package,
        // which shows the bytes came from the offered release.
        File apk = ApkFileHelper.getApkFile("1.1");
        try (ZipFile zip = new ZipFile(apk)) {
            assertTrue(new String(zip.getInputStream(zip.getEntry("version.txt")).readAllBytes(), StandardCharsets.UTF_8)
                    .contains("file=sell_1.1.apk"));
        }
        // The installer is opened from the download's thread once the file is complete.
        Screens.settle();
        Intent install = Screens.started();
        // The installer is started as a VIEW of the file with the Android package MIME type.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void saysWhenTheAppIsNewestAndLogsOut() throws Exception {
        Screens.signIn("ben", "13800000202", "Abc12345");
        SetUpActivity a = Screens.open(SetUpActivity.class);
        click(a, "rl_getversion");
        assertEquals("已经是最新版本哦", toast());
        click(a, "tv_exit");
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("确认退出登录吗？", text(d, R.id.tv_content));
        d.findViewById(R.id.tv_confirm).performClick();
        assertEquals(LoginActivity.class.getName(), Screens.started().getComponent().getClassName());
        // The default x differs from the expected empty string, so the check needs the token
        // stored as empty, not merely missing.
        assertEquals("", SpUtils.get(RuntimeEnvironment.getApplication(), "yhm_register", "token", "x"));
    }

    @Test
    public void opensTheScreensOfItsRows() throws Exception {
        Screens.signIn("cal", "13800000203", "Abc12345");
        // The phone extra given here must be passed on by the account row and the phone-change
        // row, as the loop checks.
        SetUpActivity a = Screens.open(SetUpActivity.class, "phone", "13800000203");
        String[][] rows = {{"rl_personal", "UserInfoActivity"}, {"rl_account", "AccountAndSecurityActivity"},
                {"rl_contact_person", "UrgentContactActivity"}, {"rl_information_collection", "InformationCollectionActivity"},
                {"rl_privacy_set", "PrivacySetActivity"}, {"rl_privacy", "WebActivity"}, {"rl_change_phone", "ModifyPhoneActivity"}};
        for (String[] row : rows) {
            click(a, row[0]);
            Intent next = Screens.started();
            // Only the end of the class name is compared, so each row matches whatever package its
            // target is in; the row id is the failure message.
            assertTrue(row[0], next.getComponent().getClassName().endsWith("." + row[1]));
            if (row[0].equals("rl_account") || row[0].equals("rl_change_phone")) {
                assertEquals("13800000203", next.getStringExtra("phone"));
            }
        }
    }
}
