/*
 * Exercises the launcher's first start, where a consent dialog leads to SMS login, and a second
 * start, which goes straight to home. Both tests in the class share one test server. The follow
 * helper takes the intent the app started last, checks its class, and builds it into a live
 * activity, so each hand-off is checked before the next screen is driven. State carries over
 * within a test: the token saved at login is what makes the second launcher open go to home
 * instead of asking again.
 */
package com.account.sell.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.click;
import static start.Screens.server;
import static start.Screens.started;
import static start.Screens.toast;
import static start.Screens.type;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Screens;
import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /**
     * One server serves every test in the class, and tests read its store directly to fetch codes
     * and look up users.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /** Opens the screen that the app started last, which must be of the given class. */
    static <T extends Activity> T follow(Class<T> screen) throws InterruptedException {
        // started() gives the intent the app launched last, and comparing its component first
        // makes a wrong hand-off fail on the class name instead of building the wrong screen.
        Intent next = started();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        // Settles queued work after setup, so callers assert against the screen once its start-up
        // has run.
        Screens.settle();
        return activity;
    }

    @Test
    public void firstStartAsksForConsentThenLogsInAndARestartGoesStraightHome() throws Exception {
        LauncherActivity launcher = Screens.open(LauncherActivity.class);
        assertEquals("用户协议与隐私政策", launcher.privacyDialog.titleText.getText().toString());
        // The dialog's text is checked through the shadow's record of the last loadDataWithBaseURL
        // call, since the WebView renders nothing under Robolectric.
        assertTrue(shadowOf(launcher.privacyDialog.webView).getLastLoadDataWithBaseURL().data.contains("我们只收集提供服务所需的信息"));
        click(launcher, "tv_privacy_agree");
        // Agreeing finishes the launcher; the follow call below confirms that it handed on to
        // login.
        assertTrue(launcher.isFinishing());

        LoginActivity login = follow(LoginActivity.class);
        type(login, "et_phone", "13800000011");
        click(login, "tv_code");
        // The code is read from the server store only after tv_code asked for one, so the SMS
        // request itself is exercised.
        type(login, "et_code", server.store.smsCode("13800000011"));
        click(login, "iv_select");
        // Permission is granted before tv_login because, as LoginActivityTest shows, login is
        // refused with a toast without it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(login, "tv_login");
        assertEquals("登录成功", toast());
        // The token saved under "yhm_register" is matched back to a server user to prove the login
        // stored the right session.
        String token = (String) SpUtils.get(login, "yhm_register", "token", "");
        assertEquals("13800000011", server.store.userByToken(token).phone);
        follow(HomeActivityActivity.class);

        launcher = Screens.open(LauncherActivity.class);
        // Idles the main looper for one second so the launcher's delayed hand-off runs; with
        // consent given and a token saved earlier in this test, it starts home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(HomeActivityActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void refusingConsentClosesTheAppAndTheGuideSkipsToLogin() throws Exception {
        LauncherActivity launcher = Screens.open(LauncherActivity.class);
        click(launcher, "tv_privacy_disagree");
        assertTrue(launcher.isFinishing());
        // Refusing consent starts no screen at all.
        assertNull(started());
        // The consent flag in "yhm_time" stays false, so a later start would ask again.
        assertEquals(false, SpUtils.get(launcher, "yhm_time", "yhm_privacy", false));

        GuideActivity guide = Screens.open(GuideActivity.class);
        // tv_jump skips the guide and hands on to login.
        click(guide, "tv_jump");
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
