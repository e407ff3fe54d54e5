/*
 * Robolectric tests of the order detail screen, run against a test server that is started once for
 * the class, with every screen closed after each test. Each test signs a buyer in, creates an
 * order with the Orders helpers, opens the order list and reaches the detail screen through
 * openFromList on one tab. The tests check the fields and buttons of an unpaid order, that
 * cancelling from the detail screen empties the unpaid tab, and that the screen refuses an unknown
 * order number and a receipt already confirmed.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static start.Screens.click;
import static start.Screens.text;
import static start.Screens.toast;

import android.content.Intent;
import android.view.View;

import com.account.sell.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.Store;
import start.Screens;
import unnamed.OrderListFragment;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @After
    public void closeScreens() {
        // Runs after every test, so no screen opened by one test is still open in the next, while
        // the server lives for the whole class.
        OrderActivityTest.closeAll();
    }

    /** Opens the order of the tab's first row from the list, as a tap on the row does. */
    static OrderDetailActivity openFromList(OrderActivity list, OrderListFragment tab) throws Exception {
        OrderActivityTest.row(tab, 0, R.id.ll_all).performClick();
        // Under Robolectric the tap only records the intent it would start; the detail screen is
        // then built here from that intent's orderNo extra.
        Intent detail = Screens.started();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        return OrderActivityTest.open(OrderDetailActivity.class, "orderNo", detail.getStringExtra("orderNo"));
    }

    @Test
    public void showsAnOrderInDetail() throws Exception {
        Store.User buyer = Screens.signIn("viewer", "13600000011", "Abc12345");
        // Listing 107 is bought and left unpaid, so its order is the only row of the unpaid tab.
        Orders.buy(buyer, 107, false);
        OrderActivity list = OrderActivityTest.open(OrderActivity.class);
        OrderDetailActivity a = openFromList(list, list.unpaidFragment);
        assertEquals("订单详情", text(a, "tv_title"));
        assertEquals("待支付", text(a, "tv_order_status"));
        assertEquals("原神 满命雷神 天空岛", text(a, "tv_order_name"));
        assertEquals("原神|微信区|成品号", text(a, "tv_attribute"));
        assertEquals("¥2388.00", text(a, "tv_price"));
        assertEquals("¥2388.00", text(a, "tv_money"));
        assertEquals(View.VISIBLE, a.pay.getVisibility());
        assertEquals(View.GONE, a.sureReceive.getVisibility());
    }

    @Test
    public void cancelsAnOrderFromItsDetail() throws Exception {
        Store.User buyer = Screens.signIn("detailcanceller", "13600000012", "Abc12345");
        Orders.buy(buyer, 101, false);
        OrderActivity list = OrderActivityTest.open(OrderActivity.class);
        OrderDetailActivity a = openFromList(list, list.unpaidFragment);
        click(a, "tv_cancel_order");
        click(a, "tv_confirm");
        assertEquals("订单已取消", toast());
        assertTrue(a.isFinishing());
        // The list that opened the detail screen no longer holds the cancelled order.
        assertEquals(0, list.unpaidFragment.adapter.getData().size());
    }

    @Test
    public void refusesAnUnknownOrderAndAReceiptAlreadyConfirmed() throws Exception {
        Store.User seller = Screens.signIn("detailseller", "13600000013", "Abc12345");
        Store.User buyer = Screens.signIn("stale", "13600000014", "Abc12345");
        // A null reason passes the review, so the paid order is delivered and waits in the buyer's
        // receiving tab.
        Orders.reviewed(seller, buyer, Orders.sold(seller, buyer), null);
        OrderActivityTest.open(OrderDetailActivity.class, "orderNo", "202001010000009999");
        assertEquals("订单不存在", toast());
        OrderActivity list = OrderActivityTest.open(OrderActivity.class);
        OrderDetailActivity a = openFromList(list, list.receivingFragment);
        assertEquals(View.VISIBLE, a.sureReceive.getVisibility());
        // Receipt is confirmed from the list row while the detail screen still shows its button,
        // so the second confirmation from the detail screen must be refused and leave that screen
        // open.
        OrderActivityTest.row(list.receivingFragment, 0, R.id.tv_sure_rece).performClick();
        click(list, "tv_confirm");
        click(a, "tv_sure_rece");
        click(a, "tv_confirm");
        assertEquals("该订单不是待收货状态", toast());
        assertFalse(a.isFinishing());
    }
}
