/*
 * Tests the receiving-account screen in its three modes, chosen by the "type" extra: no extra for
 * adding, 1 for editing and 2 for read-only details. Add and edit fill the fields, pick a QR
 * picture through Wallets.pickPicture, request an SMS code and read it back from the server store,
 * then submit. Results are checked in the server wallet's receiving list, while the details mode
 * is checked through the disabled and hidden views and the picture viewer it opens.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.click;
import static start.Screens.server;
import static start.Screens.toast;
import static start.Screens.type;

import android.content.Intent;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import apiserver.Store;
import apiserver.WalletRoutes;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class AddReceAccountActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void addsAnAlipayAccountWithItsCodePicture() throws Exception {
        Store.User user = Screens.signIn("rae", "13900000301", "Abc12345");
        AddReceAccountActivity a = Screens.open(AddReceAccountActivity.class, "phone", user.phone);
        // Without a type, the screen starts on Alipay, shown as 支付宝 and stored as accountType
        // "alipy".
        assertEquals("支付宝", Screens.text(a, "tv_type"));
        type(a, "et_name", "张三");
        type(a, "et_account", "zs@example.com");
        Wallets.pickPicture(a, "iv_account_img");
        click(a, "tv_code");
        type(a, "et_code", server.store.smsCode(user.phone));
        click(a, "tv_add_account");
        assertEquals("成功", toast());
        assertTrue(a.isFinishing());
        // Adding finishes the screen with result code 101.
        assertEquals(101, shadowOf(a).getResultCode());
        Map<String, Object> stored = WalletRoutes.wallet(server, user.id).receiving.get(0);
        assertEquals("张三", stored.get("realName"));
        assertEquals("zs@example.com", stored.get("accountNo"));
        assertEquals("alipy", stored.get("accountType"));
        // The picked picture is uploaded, so the stored QR code is a URL under the server's upload
        // path rather than a local file.
        assertTrue(((String) stored.get("accountQrcode")).startsWith(server.baseUrl() + "api/front/upload/file/"));
    }

    @Test
    public void editsAnAccountWithANewCodePicture() throws Exception {
        Store.User user = Screens.signIn("ray", "13900000302", "Abc12345");
        Wallets.addReceivingAccount(user, "张三", "zs@example.com");
        // Edit mode needs the server's record id as a string extra, plus the current values the
        // screen prefills from.
        Map<String, Object> old = WalletRoutes.wallet(server, user.id).receiving.get(0);
        AddReceAccountActivity a = Wallets.open(AddReceAccountActivity.class, new Intent().putExtra("type", 1)
                .putExtra("phone", user.phone).putExtra("id", String.valueOf(old.get("id")))
                .putExtra("accountType", "alipy").putExtra("realName", "张三").putExtra("accountNo", "zs@example.com"));
        assertEquals("编辑收款账户", Screens.text(a, "tv_name"));
        assertEquals("zs@example.com", Screens.text(a, "et_account"));
        type(a, "et_account", "zs2@example.com");
        Wallets.pickPicture(a, "iv_account_img");
        click(a, "tv_code");
        type(a, "et_code", server.store.smsCode(user.phone));
        click(a, "tv_add_account");
        assertEquals("成功", toast());
        // Editing replaces the record in place: there is still one account, now holding the new
        // address.
        assertEquals(1, WalletRoutes.wallet(server, user.id).receiving.size());
        assertEquals("zs2@example.com", WalletRoutes.wallet(server, user.id).receiving.get(0).get("accountNo"));
    }

    @Test
    public void showsAnAccountsDetailsAndItsCodePicture() throws Exception {
        Store.User user = Screens.signIn("roy", "13900000304", "Abc12345");
        // Type 2 opens the details mode, filled only from extras; the QR URL points at the upload
        // path on the test server.
        AddReceAccountActivity a = Wallets.open(AddReceAccountActivity.class, new Intent().putExtra("type", 2)
                .putExtra("phone", user.phone).putExtra("accountType", "alipy").putExtra("realName", "张三")
                .putExtra("accountNo", "zs@example.com").putExtra("accountQrcode", server.baseUrl() + "api/front/upload/file/1-a.png"));
        assertEquals("收款账户详情", Screens.text(a, "tv_name"));
        assertEquals("支付宝", Screens.text(a, "tv_type"));
        assertEquals("张三", Screens.text(a, "et_name"));
        // In details mode the account field is disabled and the code row and add button are
        // hidden.
        assertFalse(Screens.view(a, "et_account").isEnabled());
        assertEquals(View.GONE, Screens.view(a, "rl_code").getVisibility());
        assertEquals(View.GONE, Screens.view(a, "ll_add").getVisibility());
        // Tapping the picture opens ImageEnlargeActivity with the QR URL as the first entry of the
        // "images" list extra.
        click(a, "iv_account_img");
        Intent picture = Screens.started();
        assertEquals(ImageEnlargeActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals(server.baseUrl() + "api/front/upload/file/1-a.png", picture.getStringArrayListExtra("images").get(0));
    }

    @Test
    public void checksTheFieldsAndTheSmsCode() throws Exception {
        Store.User user = Screens.signIn("rex", "13900000303", "Abc12345");
        AddReceAccountActivity a = Screens.open(AddReceAccountActivity.class, "phone", user.phone);
        // Checks fire in this order: name, account, QR picture, then SMS code, and a wrong code
        // stores nothing.
        click(a, "tv_add_account");
        assertEquals("请输入姓名", toast());
        type(a, "et_name", "张三");
        click(a, "tv_add_account");
        assertEquals("请输入账号", toast());
        type(a, "et_account", "zs@example.com");
        click(a, "tv_add_account");
        assertEquals("请上传二维码", toast());
        Wallets.pickPicture(a, "iv_account_img");
        click(a, "tv_add_account");
        assertEquals("请输入验证码", toast());
        type(a, "et_code", "000000");
        click(a, "tv_add_account");
        assertEquals("验证码错误", toast());
        assertTrue(WalletRoutes.wallet(server, user.id).receiving.isEmpty());
    }
}
