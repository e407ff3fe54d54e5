/*
 * Drives the deposit search screen under Robolectric against a local test server that the class
 * starts once and stops after all its tests. Each test signs in its own account, opens the screen
 * and reads the rows of its recycler list through the Wallets helpers. The first test places a
 * lading order and checks that the row's available quantity drops while its locked quantity rises,
 * then finds the order on the bills screen. The others check the quantity checks and that a
 * company chosen in the search bar is carried into the order form.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static start.Screens.click;
import static start.Screens.toast;
import static start.Screens.type;

import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.Store;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class SearDepositActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void searchesTheDepositsAndMakesALadingOrder() throws Exception {
        Store.User user = Screens.signIn("sam", "13900001201", "Abc12345");
        SearDepositActivity a = Screens.open(SearDepositActivity.class);
        // The search runs with the bar left empty, and two deposits are expected back for this
        // account.
        click(a, "tv_sure");
        assertEquals(2, Wallets.rows(a, "recyclerview"));
        View row = Wallets.row(a, "recyclerview", 0);
        assertEquals("物料：商品A", Wallets.text(row, "tv_name"));
        assertEquals("可提数量：120.0", Wallets.text(row, "tv_current_num"));
        Wallets.click(row, "tv_text2");
        // Choosing a deposit fills the order form with the signed-in user's company, read from the
        // same Store.User the sign-in returned.
        assertEquals("企业：" + user.company, Screens.text(a, "tv_company"));
        type(a, "et_num", "20");
        click(a, "tv_confirm");
        assertEquals("成功", toast());
        row = Wallets.row(a, "recyclerview", 0);
        // Ordering 20 of the 120 available leaves 100 available, and the refreshed row moves those
        // 20 into the locked count.
        assertEquals("可提数量：100.0", Wallets.text(row, "tv_current_num"));
        assertEquals("锁定数量：20.0", Wallets.text(row, "tv_nums"));
        MyBillsActivity orders = Screens.open(MyBillsActivity.class);
        // The bills screen holds only the one order just placed, showing the ordered 20 and an
        // empty part after the slash.
        assertEquals(1, orders.adapter.getData().size());
        assertEquals("产品:商品A", Wallets.text(Wallets.row(orders.recyclerView, 0), "tv_product_name"));
        assertEquals("订单量/实提量:20.0吨/", Wallets.text(Wallets.row(orders.recyclerView, 0), "tv_current_num"));
    }

    @Test
    public void aLadingOrderNeedsAQuantityThatTheDepositHolds() throws Exception {
        Screens.signIn("sid", "13900001202", "Abc12345");
        SearDepositActivity a = Screens.open(SearDepositActivity.class);
        // The second deposit is picked here, and 81 is expected to be more than it holds.
        Wallets.click(Wallets.row(a, "recyclerview", 1), "tv_text2");
        // Confirming with no quantity is refused before any amount check is made.
        click(a, "tv_confirm");
        assertEquals("数量不能为空", toast());
        type(a, "et_num", "81");
        click(a, "tv_confirm");
        assertEquals("可提数量不足", toast());
        // Neither refusal places an order, so this account's bill list stays empty.
        assertEquals(0, Screens.open(MyBillsActivity.class).adapter.getData().size());
    }

    @Test
    public void findsTheDepositsOfTheCompanyPicked() throws Exception {
        Screens.signIn("sue", "13900001203", "Abc12345");
        Companies.addCompany("深圳甲乙贸易有限公司");
        SearDepositActivity a = Screens.open(SearDepositActivity.class);
        // Picks the first entry of the search bar's company chooser, and the bar then shows that
        // company's name.
        Companies.choose(a, "ll_search", 0);
        assertEquals("深圳甲乙贸易有限公司", Screens.text(a, "tv_search"));
        click(a, "tv_sure");
        assertEquals(2, Wallets.rows(a, "recyclerview"));
        // The company picked in the bar, not the user's own, is carried into the order form.
        Wallets.click(Wallets.row(a, "recyclerview", 0), "tv_text2");
        assertEquals("企业：深圳甲乙贸易有限公司", Screens.text(a, "tv_company"));
    }
}
