/*
 * Robolectric tests of the deposit voucher recharge screen against a test server started for the
 * class. The first test follows a recharge from the keypad to the web payment page, the pending
 * payment on the server and, once the server marks it paid, the amount shown on the asset screen.
 * The second test checks the rules the keypad keeps on the typed amount.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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

import apiserver.Store;
import apiserver.WalletRoutes;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void rechargesTheDepositVoucherOnTheBanksPage() throws Exception {
        Store.User user = Screens.signIn("rob", "13900000601", "Abc12345");
        RechargeActivity a = Wallets.open(RechargeActivity.class, new Intent().putExtra("status", 0));
        assertEquals("充值金额到定金券", text(a, "tv_text"));
        Wallets.press(a, "100");
        assertEquals("充值总金额：¥100.00", text(a, "tv_all_money"));
        Screens.tap(a, "确定");
        Intent page = Screens.started();
        assertEquals(PayWebviewActivity.class.getName(), page.getComponent().getClassName());
        // Starting the payment page also closes the recharge screen.
        assertTrue(a.isFinishing());
        String orderNo = page.getStringExtra("ID").substring(page.getStringExtra("ID").indexOf("orderNo=") + 8);
        WalletRoutes.Payment p = WalletRoutes.payments(server).get(orderNo);
        assertEquals(user.id, p.uid);
        assertEquals(new BigDecimal("100.00"), p.amount);
        assertFalse(p.paid);
        WalletRoutes.paymentResult(server, orderNo);
        // The asset screen shows the paid amount as 100.0, not with two decimals.
        assertEquals("100.0", text(Wallets.open(AssetActivity.class, new Intent().putExtra("status", 0)), "tv_money"));
    }

    @Test
    public void theAmountNeedsAFigureOneDotAndTwoDecimals() throws Exception {
        Screens.signIn("ron", "13900000602", "Abc12345");
        RechargeActivity a = Wallets.open(RechargeActivity.class, new Intent().putExtra("status", 0));
        Screens.tap(a, "确定");
        assertEquals("请输入充值金额", toast());
        // Trace: "1.2." keeps "1.2" and refuses the second dot; "34" then adds 3 to give "1.23"
        // and refuses 4 as a third decimal.
        Wallets.press(a, "1.2.");
        assertEquals("最多只能输入一个小数点", toast());
        Wallets.press(a, "34");
        assertEquals("最多保留小数点后二位", toast());
        assertEquals("1.23", text(a, "et_money"));
        // The delete key removes the last character, taking "1.23" back to "1.2".
        Screens.tap(a, "删除");
        assertEquals("1.2", text(a, "et_money"));
    }
}
