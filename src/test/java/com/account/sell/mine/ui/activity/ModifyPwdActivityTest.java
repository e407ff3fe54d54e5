/*
 * Tests the change-password screen, which works in two stages: the SMS code of the shown phone,
 * then the new password typed twice. The success test ends on the login screen. It compares the
 * user's stored password with DeviceIdProvider2.encrypt of the new password, because the store
 * holds passwords in that form. The second test walks the rejections in the order the screen
 * raises them and confirms that the stored password is still the old one.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static start.Screens.click;
import static start.Screens.server;
import static start.Screens.text;
import static start.Screens.toast;
import static start.Screens.type;

import com.account.sell.mvp.ui.activity.LoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.Store;
import start.Screens;
import unnamed.DeviceIdProvider2;

@RunWith(RobolectricTestRunner.class)
public class ModifyPwdActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void changesTheLoginPasswordAfterTheSmsCode() throws Exception {
        Store.User user = Screens.signIn("amy", "13800000401", "Abc12345");
        ModifyPwdActivity a = Screens.open(ModifyPwdActivity.class, "phone", "13800000401");
        assertEquals("修改密码", text(a, "tv_title"));
        assertEquals("13800000401", text(a, "tv_phone"));
        click(a, "tv_code");
        assertEquals("获取验证码成功", toast());
        type(a, "et_code", server.store.smsCode("13800000401"));
        click(a, "tv_sure");
        // The button turning to 确定 marks the switch from the code check to password entry.
        assertEquals("确定", text(a, "tv_sure"));
        type(a, "et_password", "Xyz98765");
        type(a, "et_passwordagen", "Xyz98765");
        click(a, "tv_sure");
        assertEquals("修改成功", toast());
        // Success starts LoginActivity; started() gives the intent of the screen started last.
        assertEquals(LoginActivity.class.getName(), Screens.started().getComponent().getClassName());
        assertEquals(DeviceIdProvider2.encrypt("Xyz98765"), user.password);
    }

    @Test
    public void checksTheCodeAndTheNewPassword() throws Exception {
        Store.User user = Screens.signIn("ben", "13800000402", "Abc12345");
        ModifyPwdActivity a = Screens.open(ModifyPwdActivity.class, "phone", "13800000402");
        // An empty code is refused first, then the wrong code 000000. Both keep the screen in its
        // first stage.
        click(a, "tv_sure");
        assertEquals("验证码不能为空！", toast());
        type(a, "et_code", "000000");
        click(a, "tv_sure");
        assertEquals("验证码错误", toast());
        // A real code is requested and typed, which moves the screen to password entry; the toast
        // is not checked here.
        click(a, "tv_code");
        type(a, "et_code", server.store.smsCode("13800000402"));
        click(a, "tv_sure");
        // The password rules are checked in turn. Ab1 is too short. abcdefg1 has no capital
        // letter. Abcdefg1 passes both rules but differs from the repeat Abcdefg2.
        type(a, "et_password", "Ab1");
        click(a, "tv_sure");
        assertEquals("新密码必须大于6位", toast());
        type(a, "et_password", "abcdefg1");
        click(a, "tv_sure");
        assertEquals("密码必须包含大小字母和数字", toast());
        type(a, "et_password", "Abcdefg1");
        type(a, "et_passwordagen", "Abcdefg2");
        click(a, "tv_sure");
        assertEquals("密码不一致,请确认！", toast());
        // None of the refused attempts touches the server, so the password is still the encrypted
        // Abc12345.
        assertEquals(DeviceIdProvider2.encrypt("Abc12345"), user.password);
    }
}
