/*
 * Robolectric tests of the order form for a product, opened by open with a product, a warehouse, a
 * name and a sales user as extras, against the class-wide test server. The first test checks the
 * discounted unit price, picks a sales manager, enters a quantity and pays. It then reads back the
 * order the server stored and the pay screen started with that order's id. The second test walks
 * through the checks on quantity, location permission and the server's purchase limit.
 */
package com.account.sell.sellaccount.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.click;
import static start.Screens.server;
import static start.Screens.text;
import static start.Screens.toast;
import static start.Screens.type;

import android.content.Intent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.BuyRoutes;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class CreateOrderActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    static CreateOrderActivity open() throws Exception {
        return Screens.open(CreateOrderActivity.class, "ProductId", "P100001", "WarehouseId", "W1",
                "ProductName", "铁矿石粉", "SalesUserId", "S1");
    }

    @Test
    public void makesTheOrderAtTheDiscountedPriceAndGoesOnToPayIt() throws Exception {
        long uid = Screens.signIn("co1", "13700000011", "Abc12345").id;
        CreateOrderActivity a = open();
        assertEquals("线上下单优惠-减8.6元", text(a, "tv_discount"));
        // The unit price is 860 less the 8.6 discount, which gives 851.4.
        assertEquals("¥ 851.4", text(a, "tv_price"));
        click(a, "tv_select_manager");
        // Item 1 of the manager popup is the second manager, whose sales user id S2 the order
        // carries.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(1);
        assertEquals("李经理 13800000002", text(a, "tv_select_manager"));
        type(a, "et_num", "2");
        // Two units at 851.4 make 1702.8, which the server stores with two decimals as 1702.80.
        assertEquals("¥ 1702.8", text(a, "tv_money"));
        assertEquals("¥ 86.0", text(a, "tv_ding_money"));
        // Paying needs the fine location permission; the second test shows a toast when it is
        // missing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        click(a, "tv_pay");
        BuyRoutes.Order order = BuyRoutes.state(server).orders.values().iterator().next();
        assertEquals(uid, order.uid);
        assertEquals("1702.80", order.amount.toPlainString());
        assertEquals(2.0, order.quantity, 0);
        assertEquals("S2", order.salesUserId);
        Intent next = Screens.started();
        assertEquals(StandardProductPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.id, next.getStringExtra("id"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void checksTheQuantityTheLocationAndTheServersLimit() throws Exception {
        long uid = Screens.signIn("co2", "13700000012", "Abc12345").id;
        CreateOrderActivity a = open();
        click(a, "tv_pay");
        assertEquals("请输入购买数量", toast());
        type(a, "et_num", "1.23456");
        assertEquals("最多保留小数点后三位", toast());
        // Digits past the third decimal are cut off, not rounded, so 1.23456 becomes 1.234.
        assertEquals("1.234", text(a, "et_num"));
        click(a, "tv_pay");
        assertEquals("要授权位置权限哦！", toast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        type(a, "et_num", "200");
        click(a, "tv_pay");
        // 200 is over the server's limit of 100, the screen then finishes, and the server holds no
        // order for this user.
        assertEquals("当前最多可购买100", toast());
        assertTrue(a.isFinishing());
        assertTrue(BuyRoutes.state(server).orders.values().stream().noneMatch(o -> o.uid == uid));
    }
}
