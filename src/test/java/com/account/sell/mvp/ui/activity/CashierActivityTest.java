/*
 * Tests the cashier screen reached by buying a listing. buy() walks listing 101's buy pop-up
 * through the real-name step and builds the cashier from the intent it starts. One test credits
 * the user 2000 on the server and pays 1288.00 from the balance, leaving 712.00 and a paid order.
 * The other tries each pay type with no money, leaves through the confirm dialog to the order
 * detail and pays again from there. It then checks that the second cashier's countdown runs no
 * faster than real time.
 */
package com.account.sell.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.Screens.click;
import static start.Screens.server;
import static start.Screens.text;
import static start.Screens.toast;
import static start.Screens.type;

import android.content.Intent;

import com.account.sell.mine.ui.activity.OrderDetailActivity;

import java.math.BigDecimal;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import apiserver.BuyRoutes;
import apiserver.OrderRoutes;
import apiserver.Store;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class CashierActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /** Buys the listing (proving the real name first) and goes on to the cashier it opens. */
    public static CashierActivity buy(String listing) throws Exception {
        GoodsDetailsActivity goods = Screens.open(GoodsDetailsActivity.class, "goodId", listing);
        // The first tv_sure leads to the name and ID form sent with tv_confirm, and the cashier
        // intent is read only after the second tv_sure.
        click(goods, "tv_buy");
        click(goods, "tv_sure");
        type(goods, "et_name", "张三");
        type(goods, "et_card", "110101199001011234");
        click(goods, "tv_confirm");
        click(goods, "tv_sure");
        Intent cashier = Screens.started();
        CashierActivity a = Robolectric.buildActivity(CashierActivity.class, cashier).setup().get();
        Screens.settle();
        return a;
    }

    /** The pay time left that the screen shows ("29分58秒"), in seconds. */
    static int secondsLeft(CashierActivity a) {
        // Splitting "29分58秒" on 分 or 秒 gives "29" and "58", because split drops the trailing empty
        // string, so the result is 29 * 60 + 58 = 1798.
        String[] t = text(a, "tv_time").split("[分秒]");
        return Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1]);
    }

    @Test
    public void paysTheOrderFromTheBalance() throws Exception {
        Store.User user = Screens.signIn("ca1", "13700000051", "Abc12345");
        // The balance after paying is 2000 - 1288.00 = 712.00, as checked at the end.
        BuyRoutes.state(server).credit(user.id, new BigDecimal("2000"));
        CashierActivity a = buy("101");
        assertEquals("1288.00", text(a, "tv_all_money"));
        // The order has 30 minutes to be paid, so a freshly opened cashier shows 29 minutes and
        // some seconds.
        assertTrue(text(a, "tv_time").startsWith("29分"));
        click(a, "rl_yuePay");
        click(a, "tv_pay");
        assertEquals("支付成功", toast());
        Intent next = Screens.started();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(a.orderNo, next.getStringExtra("orderNo"));
        assertTrue(a.isFinishing());
        assertEquals(OrderRoutes.PAID, OrderRoutes.orders(server).byOrderId(a.orderNo).status);
        assertEquals(new BigDecimal("712.00"), BuyRoutes.state(server).balance(user.id));
    }

    @Test
    public void otherPayTypesLeaveTheOrderUnpaidAndLeavingAsksFirst() throws Exception {
        Screens.signIn("ca2", "13700000052", "Abc12345");
        CashierActivity a = buy("101");
        // No pay type has been picked yet, and paying reports cancellation.
        click(a, "tv_pay");
        assertEquals("支付已取消", toast());
        click(a, "rl_weixinPay");
        click(a, "tv_pay");
        // No WeChat app is installed here, so that route fails with its toast.
        assertEquals("未安装微信或微信版本过低", toast());
        click(a, "rl_yuePay");
        click(a, "tv_pay");
        // This user got no credit, so balance pay is refused and the order stays unpaid.
        assertEquals("余额不足，请充值", toast());
        assertEquals(OrderRoutes.UNPAID, OrderRoutes.orders(server).byOrderId(a.orderNo).status);
        click(a, "iv_cancel");
        assertEquals("您的订单30分钟内未支付将被取消，请尽快支付哦。", text(a, "tv_content"));
        click(a, "tv_confirm");
        Intent detail = Screens.started();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(a.isFinishing());
        // Paid later from the order's detail, the cashier counts down from the order's time.
        ActivityController<OrderDetailActivity> order = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup();
        OrderDetailActivity d = order.get();
        Screens.settle();
        click(d, "tv_pay");
        CashierActivity later = Robolectric.buildActivity(CashierActivity.class, Screens.started()).setup().get();
        Screens.settle();
        long shown = System.currentTimeMillis();
        int left = secondsLeft(later);
        Screens.settle();
        Screens.settle();
        Screens.settle();
        // Elapsed time is rounded up to whole seconds, so 2300 ms gives (2300 + 999) / 1000 = 3;
        // the extra 1 below allows for a tick between reading the screen and reading the clock.
        long passed = (System.currentTimeMillis() - shown + 999) / 1000;
        assertTrue("one second a second", left - secondsLeft(later) <= passed + 1);
        // Destroyed, so that the order's detail takes no order events (EventBus) of a later test.
        order.pause().stop().destroy();
    }
}
