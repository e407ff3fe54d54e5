/*
 * Checks the coupon picker that is reached from a listing's buy pop-up. A user claims the coupon
 * centre's first coupon, opens listing 101's buy pop-up, opens the picker from its coupon row and
 * taps the first coupon. Robolectric does not pass results between activities by itself, so the
 * picker's result is handed back to the listing through receiveResult. The test then checks the
 * shown discount, the new pay amount and the pre-order the server stored. Tapping the chosen
 * coupon again returns a zero coupon.
 */
package com.account.sell.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.click;
import static start.Screens.server;
import static start.Screens.text;

import android.content.Intent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.BrowseRoutes;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class AvailableCouponActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /** Claims the first coupon of the coupon centre and opens the buy pop-up of a listing. */
    static GoodsDetailsActivity buyWithACouponClaimed() throws Exception {
        // Tapping tv_status on the coupon centre claims its first coupon, so the signed-in user
        // has one to pick later.
        click(Screens.open(CouponListActivity.class), "tv_status");
        GoodsDetailsActivity goods = Screens.open(GoodsDetailsActivity.class, "goodId", "101");
        click(goods, "tv_buy");
        return goods;
    }

    /** Opens the coupon screen from the pop-up's coupon row and taps the first coupon. */
    static AvailableCouponActivity pickFirst(GoodsDetailsActivity goods, Intent[] request) throws Exception {
        // request is a one-element array so the caller gets back the picker's starting intent
        // along with the activity, which receiveResult needs.
        click(goods, "tv_coupon_money");
        request[0] = Screens.started();
        // The picker is built from the intent the listing started, so it gets the extras the
        // listing passed.
        AvailableCouponActivity a = Robolectric.buildActivity(AvailableCouponActivity.class, request[0]).setup().get();
        Screens.settle();
        assertEquals("新人通用券", text(a, "tv_coupon_name"));
        a.recyclerView.getChildAt(0).performClick();
        return a;
    }

    @Test
    public void picksACouponAndTheOrderIsPricedWithIt() throws Exception {
        Screens.signIn("ac1", "13700000041", "Abc12345");
        GoodsDetailsActivity goods = buyWithACouponClaimed();
        // Before any coupon, the pay amount is the listing's full price.
        assertEquals("¥1288.00", goods.payMoneyText.getText().toString());
        Intent[] request = new Intent[1];
        AvailableCouponActivity a = pickFirst(goods, request);
        assertTrue(a.isFinishing());
        // 101 is the result code that the picker sets and that is fed back to the listing below.
        assertEquals(101, shadowOf(a).getResultCode());
        assertEquals(1, shadowOf(a).getResultIntent().getIntExtra("couponId", -1));
        // 1288.00 minus the 5.00 coupon gives the 1283.00 checked below.
        shadowOf(goods).receiveResult(request[0], 101, shadowOf(a).getResultIntent());
        Screens.settle();
        assertEquals("-¥5.00", text(goods, "tv_coupon_money"));
        assertEquals("¥1283.00", goods.payMoneyText.getText().toString());
        // preOrderNo names the listing's pre-order; the server's copy shows the coupon was sent
        // with the order and not only applied on screen.
        BrowseRoutes.Order pre = BrowseRoutes.state(server).orders.get(goods.preOrderNo);
        assertEquals(1, pre.couponId);
        // stripTrailingZeros turns 1283.00 into 1283, so the text compares whatever scale the
        // server kept.
        assertEquals("1283", pre.payFee.stripTrailingZeros().toPlainString());
    }

    @Test
    public void tappingTheChosenCouponAgainTakesItOff() throws Exception {
        Screens.signIn("ac2", "13700000042", "Abc12345");
        GoodsDetailsActivity goods = buyWithACouponClaimed();
        Intent[] request = new Intent[1];
        AvailableCouponActivity first = pickFirst(goods, request);
        shadowOf(goods).receiveResult(request[0], 101, shadowOf(first).getResultIntent());
        Screens.settle();
        AvailableCouponActivity again = pickFirst(goods, request);
        // Picking the same coupon again returns couponId 0 and couponMoney "0", which clears it on
        // the listing.
        assertEquals(0, shadowOf(again).getResultIntent().getIntExtra("couponId", -1));
        assertEquals("0", shadowOf(again).getResultIntent().getStringExtra("couponMoney"));
    }
}
