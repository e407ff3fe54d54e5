/*
 * Exercises the pay-password screen against a test server started once per class. The first test
 * asks for an SMS code, reads it back from the server's store for the account's phone, and checks
 * that the stored pay password equals DeviceIdProvider2.encrypt of the typed digits. The other
 * test walks the screen's checks in order and shows that a wrong code leaves the pay password
 * unset.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static start.Screens.click;
import static start.Screens.server;
import static start.Screens.toast;
import static start.Screens.type;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.Store;
import start.Screens;
import unnamed.DeviceIdProvider2;

@RunWith(RobolectricTestRunner.class)
public class SetPwdActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void setsThePayPasswordWithTheSmsCodeSentToTheAccountsPhone() throws Exception {
        Store.User user = Screens.signIn("bob", "13900000002", "Abc12345");
        SetPwdActivity a = Screens.open(SetPwdActivity.class);
        assertEquals("设置支付密码", Screens.text(a, "tv_title"));
        click(a, "tv_code");
        assertEquals("获取验证码成功", toast());
        type(a, "et_password", "123456");
        type(a, "et_passwordagen", "123456");
        // The code is read from the server's store, so no real SMS is needed.
        type(a, "et_code", server.store.smsCode("13900000002"));
        click(a, "tv_sure");
        assertEquals("设置成功", toast());
        assertTrue(a.isFinishing());
        // The server keeps the encrypted form rather than the digits, so the expected value comes
        // from the same encrypt call.
        assertEquals(DeviceIdProvider2.encrypt("123456"), user.payPassword);
    }

    @Test
    public void checksThePasswordsAndTheCode() throws Exception {
        Store.User user = Screens.signIn("erin", "13900000005", "Abc12345");
        SetPwdActivity a = Screens.open(SetPwdActivity.class);
        // Each click meets the first check that fails, in this order: length, match, missing code,
        // then the server's refusal. Fields typed earlier stay filled, so each later check can be
        // reached.
        type(a, "et_password", "123");
        click(a, "tv_sure");
        assertEquals("新密码由6-14位纯数字组成", toast());
        type(a, "et_password", "123456");
        type(a, "et_passwordagen", "654321");
        click(a, "tv_sure");
        assertEquals("密码不一致,请确认！", toast());
        type(a, "et_passwordagen", "123456");
        click(a, "tv_sure");
        assertEquals("请填写验证码", toast());
        // No code was asked for in this test, so the server refuses this one.
        type(a, "et_code", "999999");
        click(a, "tv_sure");
        assertEquals("设置失败", toast());
        assertNull(user.payPassword);
    }
}
