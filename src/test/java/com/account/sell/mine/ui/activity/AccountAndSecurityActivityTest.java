/*
 * Robolectric tests that drive the account-and-security screen, and the phone-change screen it
 * opens, against a test server that is started once for the class and stopped after it. Each test
 * signs a user in, opens the screen with a "phone" extra, then taps and types by view id name and
 * reads toasts. SMS codes are taken from the server's store rather than from a message. Checks end
 * on the server's user record or the shared preferences. Each test uses its own name and phone
 * number, so records on the shared server stay apart.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.Screens.click;
import static start.Screens.server;
import static start.Screens.text;
import static start.Screens.toast;
import static start.Screens.type;

import android.app.Dialog;

import com.account.sell.R;
import com.account.sell.mvp.ui.activity.LoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apiserver.Store;
import start.Screens;
import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class AccountAndSecurityActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /**
     * Tapping rl_phone only records the started intent, because Robolectric does not launch
     * activities by itself, so the phone-change screen is built from Screens.started() and then
     * settled before use.
     */
    private static ModifyMobileActivity openModifyMobile(AccountAndSecurityActivity a) throws Exception {
        click(a, "rl_phone");
        ModifyMobileActivity m = Robolectric.buildActivity(ModifyMobileActivity.class, Screens.started()).setup().get();
        Screens.settle();
        return m;
    }

    @Test
    public void changesTheBoundPhoneWithACodeSentToEachPhone() throws Exception {
        Store.User user = Screens.signIn("amy", "13800000301", "Abc12345");
        AccountAndSecurityActivity a = Screens.open(AccountAndSecurityActivity.class, "phone", "13800000301");
        // The shown number keeps the first three and last four digits and masks the middle four,
        // so 13800000301 becomes 138****0301.
        assertEquals("138****0301", text(a, "tv_phone"));
        ModifyMobileActivity m = openModifyMobile(a);
        assertEquals("138****0301", text(m, "tv_current_phone"));
        // Tapping tv_current_code has the server send a code to the current phone, which the next
        // line reads back from the server store.
        click(m, "tv_current_code");
        type(m, "et_current_code", server.store.smsCode("13800000301"));
        click(m, "tv_sure");
        assertEquals("验证成功", toast());
        // Once the current phone is verified, the same button reads 确定 and the next tap submits
        // the new phone instead.
        assertEquals("确定", text(m, "tv_sure"));
        type(m, "et_phone", "13900000301");
        click(m, "tv_code");
        type(m, "et_code", server.store.smsCode("13900000301"));
        click(m, "tv_sure");
        assertEquals("修改成功", toast());
        // A successful change finishes the phone-change screen and updates both the parent
        // screen's masked number and the server's user record.
        assertTrue(m.isFinishing());
        assertEquals("139****0301", text(a, "tv_phone"));
        assertEquals("13900000301", user.phone);
    }

    @Test
    public void checksTheCodesAndTheNewPhone() throws Exception {
        Store.User user = Screens.signIn("ben", "13800000302", "Abc12345");
        AccountAndSecurityActivity a = Screens.open(AccountAndSecurityActivity.class, "phone", "13800000302");
        ModifyMobileActivity m = openModifyMobile(a);
        // With nothing typed, the first check refuses the empty current-phone code.
        click(m, "tv_sure");
        assertEquals("验证码不能为空！", toast());
        type(m, "et_current_code", "000000");
        click(m, "tv_sure");
        assertEquals("验证码错误", toast());
        click(m, "tv_current_code");
        type(m, "et_current_code", server.store.smsCode("13800000302"));
        // Two taps are needed here: the first passes the verified current code and moves to the
        // new-phone step, and the second finds the new phone empty.
        click(m, "tv_sure");
        click(m, "tv_sure");
        assertEquals("新手机号不能为空！", toast());
        // A seven-digit number is refused before any code is sent.
        type(m, "et_phone", "1390000");
        click(m, "tv_code");
        assertEquals("请输入正确的手机号", toast());
        // The current number gets a valid code but is still refused as unchanged, and the server
        // keeps the old phone.
        type(m, "et_phone", "13800000302");
        click(m, "tv_code");
        type(m, "et_code", server.store.smsCode("13800000302"));
        click(m, "tv_sure");
        assertEquals("新手机号与原手机号相同", toast());
        assertEquals("13800000302", user.phone);
    }

    @Test
    public void asksForRealNameFirstAndLogsOut() throws Exception {
        Screens.signIn("cal", "13800000303", "Abc12345");
        AccountAndSecurityActivity a = Screens.open(AccountAndSecurityActivity.class, "phone", "13800000303");
        // A freshly signed-in user has no real-name verification, and tapping rl_auth only shows a
        // hint toast.
        assertEquals("未实名", text(a, "tv_auth"));
        click(a, "rl_auth");
        assertEquals("请去我的页面-常用功能进行实名认证", toast());
        click(a, "rl_logout");
        // Logout asks for confirmation in a dialog, which is found as the latest shown dialog and
        // confirmed through its tv_confirm view.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_confirm).performClick();
        assertEquals("注销成功", toast());
        assertEquals(LoginActivity.class.getName(), Screens.started().getComponent().getClassName());
        assertTrue(a.isFinishing());
        // The token is read with a default of "x", so an empty result shows the key was kept but
        // set to an empty string rather than removed.
        assertEquals("", SpUtils.get(RuntimeEnvironment.getApplication(), "yhm_register", "token", "x"));
    }
}
