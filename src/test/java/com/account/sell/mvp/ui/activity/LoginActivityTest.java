/*
 * Covers phone-number login by SMS code: a full success and the chain of checks that stop a bad
 * form. The success test shows the storage-permission gate: the first login click is refused with
 * a toast, and only after Robolectric grants the permission does the same click log in. After
 * success it checks the session the screen saved, a token mapped to the server user and a chat
 * token built from that user's id. The refusal test ends by confirming that the server created no
 * user for a rejected code.
 */
package com.account.sell.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.click;
import static start.Screens.server;
import static start.Screens.started;
import static start.Screens.toast;
import static start.Screens.type;

import android.Manifest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.Store;
import start.Screens;
import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void logsInWithPhoneAndSmsCode() throws Exception {
        LoginActivity a = Screens.open(LoginActivity.class);
        type(a, "et_phone", "13800000021");
        click(a, "tv_code");
        // Sending a code turns tv_code into a countdown label.
        assertTrue(Screens.text(a, "tv_code").startsWith("倒计时"));
        type(a, "et_code", server.store.smsCode("13800000021"));
        click(a, "iv_select");
        click(a, "tv_login");
        // The first click is refused because write-external-storage permission has not been
        // granted yet.
        assertEquals("未授权SD卡写入权限，请授权后在登录", toast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a, "tv_login");
        assertEquals("登录成功", toast());
        assertEquals(HomeActivityActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(a.isFinishing());
        Store.User user = server.store.userByToken((String) SpUtils.get(a, "yhm_register", "token", ""));
        assertEquals("13800000021", user.phone);
        // The chat token saved is the server user's id followed by "@im", the form this test
        // server issues.
        assertEquals(user.id + "@im", SpUtils.get(a, "yhm_register", "im_token", ""));
    }

    @Test
    public void checksTheFormAndTheServersRefusal() throws Exception {
        LoginActivity a = Screens.open(LoginActivity.class);
        click(a, "tv_code");
        // Asking for a code with an empty phone is refused before any request; a seven-digit
        // number is then refused as malformed.
        assertEquals("请输入手机号", toast());
        type(a, "et_phone", "1380000");
        click(a, "tv_code");
        assertEquals("请输入正确的手机号", toast());
        click(a, "tv_login");
        assertEquals("请阅读并同意用户协议和隐私政策", toast());
        click(a, "iv_select");
        // The phone is cleared after ticking consent so the login check for an empty phone can be
        // reached.
        type(a, "et_phone", "");
        click(a, "tv_login");
        assertEquals("请输入手机号", toast());
        type(a, "et_phone", "13800000022");
        click(a, "tv_login");
        assertEquals("验证码不能为空", toast());
        click(a, "tv_code");
        String code = server.store.smsCode("13800000022");
        // Chooses a code sure to differ from the one issued, so the server rejects it.
        type(a, "et_code", "000000".equals(code) ? "111111" : "000000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a, "tv_login");
        assertEquals("验证码错误", toast());
        assertFalse(a.isFinishing());
        // A refused login leaves no user on the server for that phone.
        assertNull(server.store.userByPhone("13800000022"));
    }
}
