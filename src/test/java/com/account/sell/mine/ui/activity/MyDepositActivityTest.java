/*
 * Checks that the deposit screen's three menu rows each open their own screen, in the order
 * deposit search, pick-up orders, bills.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class MyDepositActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void opensDepositSearchPickupOrdersAndBills() throws Exception {
        Screens.signIn("dee", "13900001101", "Abc12345");
        MyDepositActivity a = Screens.open(MyDepositActivity.class);
        assertEquals("我的客存", Screens.text(a, "tv_title"));
        Class<?>[] opened = {SearDepositActivity.class, MyBillOrderActivity.class, MyBillsActivity.class};
        // Rows are clicked in order, and after each click the screen started last must be
        // opened[i]; the array order is the row order.
        for (int i = 0; i < opened.length; i++) {
            Wallets.row(a, "recyclerview", i).performClick();
            assertEquals(opened[i].getName(), Screens.started().getComponent().getClassName());
        }
        // Row 0 is titled 客存查询, matching SearDepositActivity as the first entry.
        assertEquals("客存查询", Wallets.text(Wallets.row(a, "recyclerview", 0), "tv_title"));
    }
}
