/*
 * Robolectric tests of the bank recharge screen against a test server started once for the class.
 * Each test signs a user in, opens the screen with the extras built by bank, types an amount on
 * its keypad and taps the confirm button. A confirmed recharge starts the web payment page, whose
 * ID extra is a URL carrying the order number; the tests look that payment up on the server, check
 * its amount and owner, and mark it paid to see the balance change. The last test covers a missing
 * amount and bank ids that cannot recharge here.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static start.Screens.server;
import static start.Screens.text;
import static start.Screens.toast;

import android.content.Intent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import apiserver.BuyRoutes;
import apiserver.Store;
import apiserver.WalletRoutes;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class PaymentRechargeActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /**
     * Status selects whose account is recharged: 1 shows the trade account text and 2 the company
     * text.
     */
    private static Intent bank(int status, String bankId) {
        return new Intent().putExtra("status", status).putExtra("bankId", bankId).putExtra("PaymentType", "8");
    }

    @Test
    public void rechargesTheTradeAccountOnTheBanksPage() throws Exception {
        Store.User user = Screens.signIn("pat", "13900000701", "Abc12345");
        PaymentRechargeActivity a = Wallets.open(PaymentRechargeActivity.class, bank(1, "102"));
        assertEquals("充值金额到易购货款", text(a, "tv_text"));
        Wallets.press(a, "50");
        Screens.tap(a, "确定");
        Intent page = Screens.started();
        assertEquals(PayWebviewActivity.class.getName(), page.getComponent().getClassName());
        // "orderNo=" has 8 characters, so the substring starts at the first character of the order
        // number that follows it.
        String orderNo = page.getStringExtra("ID").substring(page.getStringExtra("ID").indexOf("orderNo=") + 8);
        WalletRoutes.Payment p = WalletRoutes.payments(server).get(orderNo);
        assertEquals(new BigDecimal("50.00"), p.amount);
        assertFalse(p.paid);
        // BigDecimal.equals compares scale as well, so the balance is scaled to 2 places to match
        // 0.00.
        assertEquals(new BigDecimal("0.00"), BuyRoutes.state(server).balance(user.id).setScale(2));
        WalletRoutes.paymentResult(server, orderNo);
        assertEquals(new BigDecimal("50.00"), BuyRoutes.state(server).balance(user.id));
    }

    @Test
    public void aCompanyRechargesWithTheBanksThatTheServerOffers() throws Exception {
        Store.User user = Screens.signIn("peg", "13900000702", "Abc12345");
        PaymentRechargeActivity a = Wallets.open(PaymentRechargeActivity.class, bank(2, "102").putExtra("id", "C7"));
        assertEquals("充值金额到企业货款", text(a, "tv_text"));
        Screens.tap(a, "网银支付-中国农业银行");
        // Tapping a bank option the server offers switches the payment type from the extra's 8 to
        // 9.
        assertEquals("9", a.paymentType);
        Wallets.press(a, "80");
        Screens.tap(a, "确定");
        String url = Screens.started().getStringExtra("ID");
        WalletRoutes.Payment p = WalletRoutes.payments(server).get(url.substring(url.indexOf("orderNo=") + 8));
        assertEquals(user.id, p.uid);
        // The company id passed as the id extra is recorded as the payment's account.
        assertEquals("C7", p.account);
        assertEquals(new BigDecimal("80.00"), p.amount);
    }

    @Test
    public void needsAnAmountAndABankThatRechargesHere() throws Exception {
        Screens.signIn("pia", "13900000703", "Abc12345");
        PaymentRechargeActivity a = Wallets.open(PaymentRechargeActivity.class, bank(1, "102"));
        Screens.tap(a, "确定");
        assertEquals("请输入充值金额", toast());
        // With the amount typed, bank id 103 fails with an error toast and 104 is declined as
        // unsupported.
        a = Wallets.open(PaymentRechargeActivity.class, bank(1, "103"));
        Wallets.press(a, "10");
        Screens.tap(a, "确定");
        assertEquals("支付错误：未安装工商银行客户端，无法支付", toast());
        a = Wallets.open(PaymentRechargeActivity.class, bank(1, "104"));
        Wallets.press(a, "10");
        Screens.tap(a, "确定");
        assertEquals("暂不支持", toast());
    }
}
