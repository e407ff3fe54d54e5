/*
 * Drives the account-and-password login form against a test server seeded with one user, covering
 * success, each client-side check, and the server's refusals. The fill helper opens a fresh
 * screen, picks a company, types the credentials, fetches the picture code and types the code the
 * server issued for that account. The success test also checks what login leaves behind: a token
 * in preferences, an account record in the local database and, because remember-password was
 * ticked, a form refilled on the next open. The back test relies on Robolectric recording process
 * kills so the JVM keeps running.
 */
package com.account.sell.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static start.Screens.click;
import static start.Screens.pick;
import static start.Screens.server;
import static start.Screens.started;
import static start.Screens.toast;
import static start.Screens.type;

import android.os.Process;
import android.view.View;

import com.account.sell.bean.AccountRecordBean;

import common.WEApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import start.Screens;
import unnamed.DeviceIdProvider2;
import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class Login1ActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
        // Stores the password in the form DeviceIdProvider2.encrypt gives, the same form
        // RegisterActivityTest expects after a sign-up, so the server can compare what the screen
        // sends.
        server.store.addUser("alice", "alice", "13800000031", DeviceIdProvider2.encrypt("Abc12345"), "1");
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /** Company, account and password typed, the picture code fetched and typed. */
    static Login1Activity fill(String account, String password) throws Exception {
        Login1Activity a = Screens.open(Login1Activity.class);
        // Spinner position 1 is picked; until the spinner is moved the form refuses with a company
        // prompt, as the refusals test shows.
        pick(a, "vocationSpinner", 1);
        type(a, "et_phone", account);
        type(a, "et_password", password);
        click(a, "tv_ver_code");
        // The picture code image only shows after tv_ver_code fetched it, and the server keys the
        // issued captcha by account name.
        assertEquals(View.VISIBLE, Screens.view(a, "iv_ver_code").getVisibility());
        type(a, "et_ver_code", server.store.captcha(account));
        return a;
    }

    @Test
    public void logsInWithAccountPasswordAndPictureCode() throws Exception {
        Login1Activity a = fill("alice", "Abc12345");
        click(a, "ck_agree");
        // Ticking ck_pwd is what lets the second open below find account and password filled in.
        click(a, "ck_pwd");
        click(a, "tv_login");
        assertEquals("登录成功", toast());
        assertEquals(HomeActivityActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertEquals("alice", server.store.userByToken((String) SpUtils.get(a, "yhm_register", "token", "")).userName);
        // The saved account record's company column is 1, matching spinner position 1 picked in
        // fill.
        assertEquals("alice", WEApplication.createDatabase().selectBuilder(AccountRecordBean.class)
                .where("company", "=", 1).findAll().get(0).getAccount());

        Login1Activity again = Screens.open(Login1Activity.class);
        assertEquals("alice", Screens.text(again, "et_phone"));
        assertEquals("Abc12345", Screens.text(again, "et_password"));
    }

    @Test
    public void checksTheFormAndTheServersRefusals() throws Exception {
        Login1Activity a = Screens.open(Login1Activity.class);
        // Each click reveals the next missing item in the screen's fixed order: consent, company,
        // account, password, picture code.
        click(a, "tv_login");
        assertEquals("请先同意隐私权限", toast());
        click(a, "ck_agree");
        click(a, "tv_login");
        assertEquals("请选择所属的公司", toast());
        pick(a, "vocationSpinner", 1);
        click(a, "tv_login");
        assertEquals("账号不能为空", toast());
        type(a, "et_phone", "alice");
        click(a, "tv_login");
        assertEquals("密码不能为空", toast());
        type(a, "et_password", "Abc12345");
        click(a, "tv_login");
        assertEquals("验证码不能为空", toast());

        a = fill("alice", "Wrong123");
        click(a, "tv_login");
        assertEquals("账号或密码错误", toast());
        // A server refusal clears the typed picture code.
        assertEquals("", Screens.text(a, "et_ver_code"));
        String first = server.store.captcha("alice");
        type(a, "et_password", "Abc12345");
        // Picks a value sure to differ from the current captcha, so the server rejects it as
        // wrong.
        type(a, "et_ver_code", "ZZZZ".equals(first) ? "YYYY" : "ZZZZ");
        click(a, "tv_login");
        assertEquals("图形验证码错误", toast());
        // A failed attempt makes the server issue a new captcha for the account.
        assertNotEquals(first, server.store.captcha("alice"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void backLeavesTheAppWithoutEndingTheTestJvm() throws Exception {
        Login1Activity a = Screens.open(Login1Activity.class);
        a.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
