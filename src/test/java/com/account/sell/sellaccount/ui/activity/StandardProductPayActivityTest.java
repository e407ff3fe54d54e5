/*
 * Tests the balance payment screen for an order. One helper places an order on the create-order
 * screen and reads its id from the screen that paying starts. Another sets the pay password using
 * the SMS code that the server holds for the phone, and a third taps pay and types the password.
 * Money goes onto the account through BuyRoutes, and the tests check the screen's figures as well
 * as the order status and balance kept on the server.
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

import com.account.sell.mine.ui.activity.SetPwdActivity;

import java.math.BigDecimal;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.BuyRoutes;
import apiserver.Store;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class StandardProductPayActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /** Orders two tons of the first product on the create-order screen; the order's id. */
    static String order() throws Exception {
        // The product, warehouse and sales user ids are passed as extras, and fine location is
        // granted after the screen opens but before tv_pay is tapped.
        CreateOrderActivity a = Screens.open(CreateOrderActivity.class, "ProductId", "P100001", "WarehouseId", "W1", "SalesUserId", "S1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        type(a, "et_num", "2");
        click(a, "tv_pay");
        // The order id is read from the "id" extra of the screen that tv_pay starts, and open
        // passes it back under the same key.
        return Screens.started().getStringExtra("id");
    }

    /** Sets the pay password on the pay password screen with the SMS code sent to the phone. */
    public static void setPayPassword(String phone) throws Exception {
        SetPwdActivity a = Screens.open(SetPwdActivity.class);
        click(a, "tv_code");
        type(a, "et_password", "123456");
        type(a, "et_passwordagen", "123456");
        // server.store.smsCode reads the code that the server kept after tv_code asked for it, so
        // tv_code must be clicked first.
        type(a, "et_code", server.store.smsCode(phone));
        click(a, "tv_sure");
    }

    static StandardProductPayActivity open(String orderId) throws Exception {
        // The pay screen gets the order id together with "from" set to "ordering".
        return Screens.open(StandardProductPayActivity.class, "id", orderId, "from", "ordering");
    }

    /** Pays with the pay password 123456 on the pay screen. */
    public static void pay(StandardProductPayActivity a) throws Exception {
        click(a, "tv_pay");
        type(a, "et_password", "123456");
        // settle lets the password check finish before any result is asserted.
        Screens.settle();
    }

    @Test
    public void paysTheOrderFromTheBalanceWithThePayPassword() throws Exception {
        Store.User user = Screens.signIn("sp1", "13700000021", "Abc12345");
        String id = order();
        setPayPassword("13700000021");
        // 2000 is credited and the order costs 1702.8, so 2000 − 1702.8 = 297.20 should remain,
        // the figure checked after paying.
        BuyRoutes.state(server).credit(user.id, new BigDecimal("2000"));
        StandardProductPayActivity a = open(id);
        assertEquals(id, text(a, "tv_order"));
        assertEquals("¥ 1702.8", text(a, "tv_money"));
        assertEquals("¥ 2000.0", text(a, "tv_balance"));
        // Right after opening, the countdown must read 0 days 0 hours 29 minutes and some seconds.
        assertTrue(text(a, "tv_time").startsWith("0天0小时29分"));
        pay(a);
        Intent next = Screens.started();
        assertEquals(CallBackResultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isSuccess", false));
        // Status becomes 1 once paid; the second test shows that it stays 0 when payment is
        // refused.
        assertEquals(1, BuyRoutes.state(server).orders.get(id).status);
        // BigDecimal.equals also compares scale, so the balance must come back with exactly two
        // decimals, as in 297.20.
        assertEquals(new BigDecimal("297.20"), BuyRoutes.state(server).balance(user.id));
    }

    @Test
    public void asksForMoneyThePayPasswordAndTheRightOne() throws Exception {
        Store.User user = Screens.signIn("sp2", "13700000022", "Abc12345");
        String id = order();
        // Before any credit, pay is refused with a toast about too little balance.
        click(open(id), "tv_pay");
        assertEquals("余额不足，请充值", toast());

        BuyRoutes.state(server).credit(user.id, new BigDecimal("2000"));
        StandardProductPayActivity a = open(id);
        click(a, "tv_pay");
        // With money but no pay password, a dialog asks, and its tv_confirm starts SetPwdActivity.
        assertEquals("没有设置密码，是否去设置？", text(a, "tv_content"));
        click(a, "tv_confirm");
        assertEquals(SetPwdActivity.class.getName(), Screens.started().getComponent().getClassName());

        setPayPassword("13700000022");
        StandardProductPayActivity b = open(id);
        click(b, "tv_pay");
        // A wrong password gives a toast and changes nothing: the order stays at status 0 and the
        // balance equals 2000 at scale 0.
        type(b, "et_password", "654321");
        Screens.settle();
        assertEquals("支付密码错误", toast());
        assertEquals(0, BuyRoutes.state(server).orders.get(id).status);
        assertEquals(new BigDecimal("2000"), BuyRoutes.state(server).balance(user.id));
    }
}
