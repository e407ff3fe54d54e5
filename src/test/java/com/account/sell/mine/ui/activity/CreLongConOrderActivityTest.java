/*
 * Robolectric tests of ordering under a long-term contract. The screen is opened with a contract,
 * a product, warehouse W1 and an offline flag. It shows the product and the contract discount,
 * computes the amount from the typed quantity, and on pay finishes and starts the pay screen with
 * the new order id. The second test checks input refusals, a product the contract lacks, and an
 * offline order refused for a low balance.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.account.sell.sellaccount.ui.activity.StandardProductPayActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class CreLongConOrderActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    static CreLongConOrderActivity open(String contract, String product, boolean offline) throws InterruptedException {
        // Builds the intent the screen reads and opens it. Every order in these tests uses
        // warehouse W1.
        return Wallets.open(CreLongConOrderActivity.class, new Intent().putExtra("id", contract)
                .putExtra("ProductId", product).putExtra("WarehouseId", "W1").putExtra("IsOffline", offline));
    }

    @Test
    public void createsAnOrderUnderALongContractAndShowsItToPay() throws Exception {
        Screens.signIn("coa", "13900001205", "Abc12345");
        CreLongConOrderActivity a = open("LC1", "P1", false);
        assertEquals("尿素", Screens.text(a, "tv_name"));
        assertEquals("华北一号库", Screens.text(a, "tv_warehouse"));
        assertEquals("100元/吨", Screens.text(a, "tv_long_discount"));
        Screens.type(a, "et_num", "2.5");
        // 2.5 tons at the discounted price of 2400.0 per ton gives 6000.0.
        assertEquals("¥ 6000.0", Screens.text(a, "tv_money"));
        assertEquals("2400.0元/吨", Screens.text(a, "tv_discount_price"));
        Screens.click(a, "tv_pay");
        // Paying finishes the order screen and starts the pay screen, which shows the created
        // order's id and the same amount.
        assertTrue(a.isFinishing());
        Intent pay = Screens.started();
        assertEquals(StandardProductPayActivity.class.getName(), pay.getComponent().getClassName());
        StandardProductPayActivity p = Wallets.open(StandardProductPayActivity.class, pay);
        assertEquals(pay.getStringExtra("id"), Screens.text(p, "tv_order"));
        assertEquals("¥ 6000.0", Screens.text(p, "tv_price"));
    }

    @Test
    public void checksTheAmountTheBalanceAndTheContractsProducts() throws Exception {
        Screens.signIn("cob", "13900001206", "Abc12345");
        CreLongConOrderActivity a = open("LC1", "P3", false);
        Screens.click(a, "tv_pay");
        assertEquals("请输入购买数量", Screens.toast());
        // The field keeps at most three decimals and cuts off the rest, so 1.23456 becomes 1.234,
        // not 1.235.
        Screens.type(a, "et_num", "1.23456");
        assertEquals("最多保留小数点后三位", Screens.toast());
        assertEquals("1.234", Screens.text(a, "et_num"));
        Screens.click(a, "tv_pay");
        // LC1 does not list P3, so the order is refused and the screen stays open.
        assertEquals("此合同没有该产品", Screens.toast());
        assertFalse(a.isFinishing());

        // An offline order labels its price as a deposit. With 1000 recharged, the order for 2
        // tons is refused, and the message ends with 1000.0.
        Wallets.rechargePaid("1000");
        CreLongConOrderActivity offline = open("LC2", "P3", true);
        assertEquals("定金", Screens.text(offline, "tv_price_text"));
        Screens.type(offline, "et_num", "2");
        Screens.click(offline, "tv_pay");
        assertEquals("余额不足，请充值！1000.0", Screens.toast());
    }
}
