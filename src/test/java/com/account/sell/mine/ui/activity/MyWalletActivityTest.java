/*
 * Tests the wallet screen: the balances shown after a paid recharge, the screens its rows open,
 * and recharge through the two payment channels. WalletRoutes lets a test find the payment a
 * recharge created and mark it paid. This checks the path from unpaid order to credited balance
 * without a real payment. Balances are read by opening a fresh screen each time.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import android.content.Intent;

import apiserver.Store;
import apiserver.WalletRoutes;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void showsTheBalancesAndOpensWithdrawalAndTheReceivingAccounts() throws Exception {
        Store.User user = Screens.signIn("walt", "13900000101", "Abc12345");
        Wallets.rechargePaid("30");
        MyWalletActivity a = Screens.open(MyWalletActivity.class, "phone", user.phone);
        // A paid recharge of 30 shows as ¥ 30.00, with a space after the sign, in both the total
        // and the available balance; the coupon count is 0.
        assertEquals("¥ 30.00", text(a, "tv_all_money"));
        assertEquals("¥ 30.00", text(a, "tv_available_money"));
        assertEquals("0", text(a, "tv_coupon"));
        click(a, "tv_withdrawal");
        assertEquals(WithdrawalActivity.class.getName(), Screens.started().getComponent().getClassName());
        click(a, "rl_collection_account");
        Intent accounts = Screens.started();
        assertEquals(MyReceAccountListActivity.class.getName(), accounts.getComponent().getClassName());
        assertEquals(user.phone, accounts.getStringExtra("phone"));
        // rows[i] must open pages[i], so the two arrays must keep the same length and order.
        String[] rows = {"rl_no_available_money", "rl_margin", "rl_coupon", "rl_bill"};
        Class<?>[] pages = {SettlementActivity.class, MyMerchantListActivity.class, MyCouponsActivity.class, BillDetailActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(a, rows[i]);
            assertEquals(pages[i].getName(), Screens.started().getComponent().getClassName());
        }
    }

    @Test
    public void rechargeByAlipayWaitsUnpaidUntilTheProviderPaysIt() throws Exception {
        Store.User user = Screens.signIn("wanda", "13900000102", "Abc12345");
        MyWalletActivity a = Screens.open(MyWalletActivity.class, "phone", user.phone);
        click(a, "tv_recharge");
        // The recharge form starts at 100.
        assertEquals("100", text(a, "et_price"));
        type(a, "et_price", "50");
        click(a, "tv_sure");
        // The payment step reports cancellation, yet the order already exists on the server, as
        // the next lines show.
        assertEquals("支付已取消", toast());
        // This user's payment is picked by uid from all payments; get() fails the test if there is
        // none.
        WalletRoutes.Payment p = WalletRoutes.payments(server).values().stream().filter(x -> x.uid == user.id).findFirst().get();
        // BigDecimal.equals also compares scale, so the stored amount must be exactly 50.00, not
        // 50.
        assertEquals(new BigDecimal("50.00"), p.amount);
        assertEquals("alipay", p.channel);
        assertFalse(p.paid);
        // The balance stays ¥ 0.00 until paymentResult marks the order paid; after that, 50 shows.
        assertEquals("¥ 0.00", text(Screens.open(MyWalletActivity.class), "tv_all_money"));
        WalletRoutes.paymentResult(server, p.orderNo);
        assertEquals("¥ 50.00", text(Screens.open(MyWalletActivity.class), "tv_all_money"));
    }

    @Test
    public void rechargeNeedsAnAmountAndWeChatInstalled() throws Exception {
        Screens.signIn("wendel", "13900000103", "Abc12345");
        MyWalletActivity a = Screens.open(MyWalletActivity.class);
        click(a, "tv_recharge");
        // An empty amount is refused before any channel is tried.
        type(a, "et_price", "");
        click(a, "tv_sure");
        assertEquals("充值金额不能为空", toast());
        // With WeChat chosen and 20 entered, the channel reports that WeChat is not installed or
        // is too old.
        click(a, "rl_weixinPay");
        type(a, "et_price", "20");
        click(a, "tv_sure");
        assertEquals("未安装微信或微信版本过低", toast());
    }
}
