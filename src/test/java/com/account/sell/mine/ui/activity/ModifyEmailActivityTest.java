/*
 * Drives the email change screen. A first step checks the phone with an SMS code; a second takes a
 * captcha, the new email and a code sent to that address. verified does the first step and loads
 * the captcha. The codes are read from the local server's store rather than received. The new
 * address is read from the server's user record after saving.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static start.Screens.click;
import static start.Screens.server;
import static start.Screens.text;
import static start.Screens.toast;
import static start.Screens.type;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ProfileRoutes;
import apiserver.Store;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class ModifyEmailActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /** Passes the check of the phone: its SMS code typed and sent; then loads the captcha. */
    private static ModifyEmailActivity verified(String userName, String phone) throws Exception {
        ModifyEmailActivity a = Screens.open(ModifyEmailActivity.class, "phone", phone, "userName", userName);
        assertEquals("修改邮箱", text(a, "tv_title"));
        click(a, "tv_code");
        assertEquals("获取验证码成功", toast());
        // The SMS code is taken from the server's store for that phone.
        type(a, "et_code", server.store.smsCode(phone));
        click(a, "tv_sure");
        // Once the phone is checked, the sure button's text becomes 确定, showing the second step is
        // up.
        assertEquals("确定", text(a, "tv_sure"));
        // Tapping the captcha image loads a captcha for the user, which the tests read back from
        // the store.
        click(a, "tv_ver_code");
        return a;
    }

    @Test
    public void changesTheEmailWithTheCodeSentToIt() throws Exception {
        Store.User user = Screens.signIn("amy", "13800000601", "Abc12345");
        ModifyEmailActivity a = verified("amy", "13800000601");
        type(a, "et_ver_code", server.store.captcha("amy"));
        type(a, "et_phone", "amy@example.com");
        click(a, "tv_code2");
        assertEquals("发送成功", toast());
        type(a, "et_code2", ProfileRoutes.emailCode(server, "amy@example.com"));
        click(a, "tv_sure");
        assertEquals("修改成功", toast());
        assertTrue(a.isFinishing());
        assertEquals("amy@example.com", user.email);
    }

    @Test
    public void checksTheFieldsAndTheCodes() throws Exception {
        Store.User user = Screens.signIn("ben", "13800000602", "Abc12345");
        ModifyEmailActivity a = verified("ben", "13800000602");
        // Each tap stops at the first failed check, so the toasts follow their order: empty email,
        // empty captcha, bad email format, empty email code, then a wrong code.
        click(a, "tv_code2");
        assertEquals("邮箱不能为空", toast());
        // ben@example lacks a domain ending, but it is only refused for its format once the
        // captcha is filled.
        type(a, "et_phone", "ben@example");
        click(a, "tv_code2");
        assertEquals("图片验证码不能为空！", toast());
        type(a, "et_ver_code", server.store.captcha("ben"));
        click(a, "tv_code2");
        assertEquals("邮箱格式不正确", toast());
        type(a, "et_phone", "ben@example.com");
        click(a, "tv_sure");
        assertEquals("邮箱验证码不能为空！", toast());
        type(a, "et_code2", "000000");
        click(a, "tv_sure");
        assertEquals("邮箱验证码错误", toast());
        // None of the refused steps stored an email for the user.
        assertNull(user.email);
    }
}
