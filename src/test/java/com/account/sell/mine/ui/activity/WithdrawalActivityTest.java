/*
 * Tests withdrawing from the trade balance to a receiving account. Setup sets the pay password on
 * the server's user, adds an account and makes a paid recharge. The first test checks the fee
 * shown and the balance after withdrawing. The second checks the order of refusals: empty amount,
 * no account, too small an amount, no pay password, then too little money.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import java.math.BigDecimal;

import apiserver.BuyRoutes;
import apiserver.Store;
import start.Screens;
import unnamed.DeviceIdProvider2;

@RunWith(RobolectricTestRunner.class)
public class WithdrawalActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void withdrawsToTheReceivingAccountAndLowersTheBalance() throws Exception {
        Store.User user = Screens.signIn("wes", "13900000201", "Abc12345");
        user.payPassword = DeviceIdProvider2.encrypt("123456");
        Wallets.addReceivingAccount(user, "张三", "zs@example.com");
        Wallets.rechargePaid("87.60");
        WithdrawalActivity a = Screens.open(WithdrawalActivity.class);
        assertEquals("当前余额87.60元，", text(a, "tv_yue"));
        assertEquals("0.6%", text(a, "tv_service_rate"));
        assertEquals("zs@example.com", Wallets.text(Wallets.row(a, "recyclerView", 0), "tv_account"));
        click(a, "tv_all_withdrawal");
        // Withdraw-all fills in only the whole yuan of the 87.60 balance.
        assertEquals("87", text(a, "et_money"));
        type(a, "et_money", "20");
        assertEquals("0.12", text(a, "tv_service_money"));
        // The fee is 0.6% of 20, that is 0.12, so 19.88 arrives.
        assertEquals("19.88", text(a, "tv_money"));
        click(a, "tv_withdrawal");
        assertEquals("成功", toast());
        assertTrue(a.isFinishing());
        // The full 20 leaves the balance: 87.60 − 20 = 67.60.
        assertEquals(new BigDecimal("67.60"), BuyRoutes.state(server).balance(user.id));
    }

    @Test
    public void withdrawalNeedsAnAmountAnAccountTheMinimumAPayPasswordAndTheMoney() throws Exception {
        Store.User user = Screens.signIn("wim", "13900000202", "Abc12345");
        WithdrawalActivity a = Screens.open(WithdrawalActivity.class);
        click(a, "tv_withdrawal");
        assertEquals("请输入提现金额", toast());
        type(a, "et_money", "20");
        click(a, "tv_withdrawal");
        assertEquals("请选择收款账户", toast());
        Wallets.addReceivingAccount(user, "李四", "ls@example.com");
        // The screen is opened again so that the account just added is listed.
        a = Screens.open(WithdrawalActivity.class);
        type(a, "et_money", "5");
        click(a, "tv_withdrawal");
        assertEquals("最低提现10元", toast());
        type(a, "et_money", "20");
        click(a, "tv_withdrawal");
        assertEquals("请先设置支付密码", toast());
        // The pay password is set on the server's user, and the same screen is tapped again
        // without re-entering anything.
        user.payPassword = DeviceIdProvider2.encrypt("123456");
        click(a, "tv_withdrawal");
        assertEquals("余额不足，请充值", toast());
        assertFalse(a.isFinishing());
    }
}
