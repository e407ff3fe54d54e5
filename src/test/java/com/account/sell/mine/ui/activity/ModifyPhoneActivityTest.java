/*
 * Drives the change-phone screen in two stages against a local API server. The first stage checks
 * the current phone's SMS code. The second takes a captcha, the new phone and that phone's SMS
 * code. The helper verified runs the first stage and returns the screen ready for the second, so a
 * test signs its user in before calling it. Codes and captchas are read back from the server's
 * store rather than typed by hand. One test follows the success path, which finishes the screen
 * and changes the stored phone; the other walks the field checks, which leave the phone unchanged.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.Screens.click;
import static start.Screens.server;
import static start.Screens.text;
import static start.Screens.toast;
import static start.Screens.type;

import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.Store;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class ModifyPhoneActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before the class's tests. Each test signs in its own user name and phone, so
        // the tests do not share accounts on the server.
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /** Passes the check of the current phone: its SMS code typed and sent. */
    private static ModifyPhoneActivity verified(String userName, String phone) throws Exception {
        ModifyPhoneActivity a = Screens.open(ModifyPhoneActivity.class, "phone", phone, "userName", userName);
        click(a, "tv_code");
        // The send must succeed before the code is read back from the server's store and typed.
        assertEquals("获取验证码成功", toast());
        type(a, "et_code", server.store.smsCode(phone));
        click(a, "tv_sure");
        // The button reading 确定 after the code check is how the test knows the screen moved to its
        // second stage.
        assertEquals("确定", text(a, "tv_sure"));
        // The captcha is fetched by tapping tv_ver_code. The test waits for iv_ver_code to become
        // visible before returning the screen to the caller, which then reads the captcha from the
        // store.
        click(a, "tv_ver_code");
        assertEquals(View.VISIBLE, Screens.view(a, "iv_ver_code").getVisibility());
        return a;
    }

    @Test
    public void changesThePhoneWithTheCaptchaAndTheNewPhonesCode() throws Exception {
        Store.User user = Screens.signIn("amy", "13800000501", "Abc12345");
        ModifyPhoneActivity a = verified("amy", "13800000501");
        // The captcha is looked up by user name, while SMS codes are looked up by phone.
        type(a, "et_ver_code", server.store.captcha("amy"));
        type(a, "et_phone", "13900000501");
        click(a, "tv_code2");
        assertEquals("获取验证码成功", toast());
        type(a, "et_code2", server.store.smsCode("13900000501"));
        click(a, "tv_sure");
        assertEquals("修改成功", toast());
        // Success finishes the screen, and the server's user record now holds the new phone.
        assertTrue(a.isFinishing());
        assertEquals("13900000501", user.phone);
    }

    @Test
    public void checksTheFieldsAndTheCaptcha() throws Exception {
        Store.User user = Screens.signIn("ben", "13800000502", "Abc12345");
        ModifyPhoneActivity first = Screens.open(ModifyPhoneActivity.class, "phone", "13800000502", "userName", "ben");
        // The first stage refuses an empty code before any code is sent, then refuses the wrong
        // code 000000. Only after that does verified open a fresh screen to reach the second
        // stage.
        click(first, "tv_sure");
        assertEquals("验证码不能为空！", toast());
        type(first, "et_code", "000000");
        click(first, "tv_sure");
        assertEquals("验证码错误", toast());
        ModifyPhoneActivity a = verified("ben", "13800000502");
        // The second stage checks its fields in order: new phone, then captcha, then SMS code.
        // Each toast appears only once the fields before it are filled.
        click(a, "tv_sure");
        assertEquals("新手机号不能为空！", toast());
        type(a, "et_phone", "13900000502");
        click(a, "tv_sure");
        assertEquals("验证码不能为空！", toast());
        type(a, "et_ver_code", "ZZZZ");
        click(a, "tv_sure");
        assertEquals("短信验证码不能为空！", toast());
        // With the wrong captcha ZZZZ the new phone's code is not sent, and the stored phone stays
        // 13800000502.
        click(a, "tv_code2");
        assertEquals("图形验证码错误", toast());
        assertEquals("13800000502", user.phone);
    }
}
