/*
 * Tests registration: a full sign-up, a server refusal of the SMS code, the form's own checks and
 * the agreement dialog. The fill helper picks a company, types account and phone, fetches and
 * types the picture code the server issued for that account, then requests an SMS code, so each
 * test continues from the point where only that code and the passwords remain. A success is
 * checked on the server, where the stored password equals DeviceIdProvider2.encrypt of the typed
 * one.
 */
package com.account.sell.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static start.Screens.click;
import static start.Screens.pick;
import static start.Screens.server;
import static start.Screens.toast;
import static start.Screens.type;

import android.view.View;
import android.widget.CheckBox;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Screens;
import unnamed.DeviceIdProvider2;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /** Fills the form up to the SMS code: company, account, phone, the picture's captcha, the code. */
    static RegisterActivity fill(String userName, String phone) throws Exception {
        RegisterActivity a = Screens.open(RegisterActivity.class);
        pick(a, "vocationSpinner", 2);
        type(a, "et_uesrname", userName);
        type(a, "et_phone", phone);
        // The captcha is keyed by the account typed, so the account must be typed before the
        // picture is fetched.
        click(a, "tv_ver_code");
        assertEquals(View.VISIBLE, Screens.view(a, "iv_ver_code").getVisibility());
        type(a, "et_ver_code", server.store.captcha(userName));
        // The SMS code is requested only after the picture code is typed, as fill leaves it.
        click(a, "tv_code");
        return a;
    }

    @Test
    public void registersAnAccountWithPhoneSmsCodeAndPassword() throws Exception {
        RegisterActivity a = fill("alice", "13800000001");
        type(a, "et_code", server.store.smsCode("13800000001"));
        type(a, "et_passwordOne", "Abc12345");
        type(a, "et_passwordTwo", "Abc12345");
        click(a, "ck_agree");
        click(a, "tv_register");
        assertEquals("注册成功", toast());
        assertTrue(a.isFinishing());
        assertEquals(DeviceIdProvider2.encrypt("Abc12345"), server.store.userByName("alice").password);
    }

    @Test
    public void aWrongSmsCodeIsRefusedByTheServer() throws Exception {
        RegisterActivity a = fill("carol", "13800000003");
        // Types a code sure to differ from the one issued, so the server refuses it.
        type(a, "et_code", "000000".equals(server.store.smsCode("13800000003")) ? "111111" : "000000");
        type(a, "et_passwordOne", "Abc12345");
        type(a, "et_passwordTwo", "Abc12345");
        click(a, "ck_agree");
        click(a, "tv_register");
        assertEquals("短信验证码错误", toast());
        // A refused sign-up creates no user.
        assertNull(server.store.userByName("carol"));
    }

    @Test
    public void checksTheFormBeforeSending() throws Exception {
        RegisterActivity a = Screens.open(RegisterActivity.class);
        assertEquals("新用户注册", Screens.text(a, "tv_title"));
        // Each click reveals the next failed check, in a fixed order: consent, company, account,
        // password rule, password match.
        click(a, "tv_register");
        assertEquals("请先同意隐私权限", toast());
        click(a, "ck_agree");
        click(a, "tv_register");
        assertEquals("请选择所属的公司", toast());
        pick(a, "vocationSpinner", 1);
        click(a, "tv_register");
        assertEquals("账号不能为空", toast());
        type(a, "et_uesrname", "dave");
        type(a, "et_passwordOne", "abc12345");
        type(a, "et_passwordTwo", "abc12345");
        click(a, "tv_register");
        // "abc12345" has no capital letter, so it breaks the rule of 6 to 20 characters with upper
        // case, lower case and digits.
        assertEquals("密码必须6-20位且必须包含大小字母和数字", toast());
        type(a, "et_passwordOne", "Abc12345");
        click(a, "tv_register");
        assertEquals("密码不一致", toast());
        click(a, "tv_code");
        // Requesting an SMS code with no phone typed is refused.
        assertEquals("手机号不能为空", toast());
        assertNotNull(a);
    }

    @Test
    public void agreeingToTheUserAgreementTicksTheBoxAndKeepsTheForm() throws Exception {
        RegisterActivity a = Screens.open(RegisterActivity.class);
        click(a, "tv_agreement");
        // Confirming the agreement dialog ticks ck_agree and leaves the screen open.
        Screens.tap(a, "确定");
        assertFalse(a.isFinishing());
        assertTrue(((CheckBox) Screens.view(a, "ck_agree")).isChecked());
    }
}
