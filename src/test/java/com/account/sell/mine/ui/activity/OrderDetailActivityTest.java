package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static start.Screens.click;
import static start.Screens.server;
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

import apiserver.OrderRoutes;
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
        OrderActivityTest.closeAll();
    }

    /** Opens the order of the tab's first row from the list, as a tap on the row does. */
    static OrderDetailActivity openFromList(OrderActivity list, OrderListFragment tab) throws Exception {
        OrderActivityTest.row(tab, 0, R.id.ll_all).performClick();
        Intent detail = Screens.started();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        return OrderActivityTest.open(OrderDetailActivity.class, "orderNo", detail.getStringExtra("orderNo"));
    }

    static OrderRoutes.Order order(OrderDetailActivity a) {
        return OrderRoutes.orders(server).byOrderId(text(a, "tv_order_no"));
    }

    @Test
    public void showsAnOrderInDetail() throws Exception {
        Screens.signIn("viewer", "13600000011", "Abc12345");
        OrderActivity list = OrderActivityTest.open(OrderActivity.class);
        OrderDetailActivity a = openFromList(list, list.receivingFragment);
        assertEquals("订单详情", text(a, "tv_title"));
        assertEquals("待收货", text(a, "tv_order_status"));
        assertEquals("原神 满命雷神 60级冒险等级", text(a, "tv_order_name"));
        assertEquals("原神|官服|成品号", text(a, "tv_attribute"));
        assertEquals("¥2399.00", text(a, "tv_price"));
        assertEquals("账号找回包赔", text(a, "tv_service_name"));
        assertEquals("+ ¥30.00", text(a, "tv_service_money"));
        assertEquals("新人立减券", text(a, "tv_coupon_name"));
        assertEquals("- ¥20.00", text(a, "tv_coupon_money"));
        assertEquals("¥2409.00", text(a, "tv_money"));
        assertEquals(View.VISIBLE, a.sureReceive.getVisibility());
        assertEquals(View.GONE, a.pay.getVisibility());
    }

    @Test
    public void cancelsAnOrderFromItsDetail() throws Exception {
        Screens.signIn("detailcanceller", "13600000012", "Abc12345");
        OrderActivity list = OrderActivityTest.open(OrderActivity.class);
        OrderDetailActivity a = openFromList(list, list.unpaidFragment);
        assertEquals(View.VISIBLE, a.pay.getVisibility());
        click(a, "tv_cancel_order");
        click(a, "tv_confirm");
        assertEquals("订单已取消", toast());
        assertTrue(a.isFinishing());
        assertEquals(OrderRoutes.CANCELLED, order(a).status);
        assertEquals(0, list.unpaidFragment.adapter.getData().size());
    }

    @Test
    public void confirmsReceiptFromItsDetail() throws Exception {
        Screens.signIn("detailreceiver", "13600000013", "Abc12345");
        OrderActivity list = OrderActivityTest.open(OrderActivity.class);
        OrderDetailActivity a = openFromList(list, list.receivingFragment);
        click(a, "tv_sure_rece");
        click(a, "tv_confirm");
        assertEquals("已确认收货", toast());
        assertTrue(a.isFinishing());
        assertEquals(OrderRoutes.COMPLETED, order(a).status);
    }

    @Test
    public void refusesAnUnknownOrderAndAReceiptAlreadyConfirmed() throws Exception {
        Screens.signIn("stale", "13600000014", "Abc12345");
        OrderActivityTest.open(OrderDetailActivity.class, "orderNo", "202001010000009999");
        assertEquals("订单不存在", toast());
        OrderActivity list = OrderActivityTest.open(OrderActivity.class);
        OrderDetailActivity a = openFromList(list, list.receivingFragment);
        OrderActivityTest.row(list.receivingFragment, 0, R.id.tv_sure_rece).performClick();
        click(list, "tv_confirm");
        click(a, "tv_sure_rece");
        click(a, "tv_confirm");
        assertEquals("该订单不是待收货状态", toast());
        assertFalse(a.isFinishing());
    }
}
