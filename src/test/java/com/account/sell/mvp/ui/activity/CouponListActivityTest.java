/*
 * Checks the coupon centre against the test server. Claiming a coupon turns its button from 立即领取
 * to 去使用 and records the claim for the user on the server. The second tap then opens the buy-game
 * screen. The tab test finds the 品类券 tab by its title text, because tabs have no id, and checks
 * that the adapter's list shrinks from three coupons to two.
 */
package com.account.sell.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static start.Screens.click;
import static start.Screens.server;
import static start.Screens.text;
import static start.Screens.toast;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.BuyRoutes;
import apiserver.Store;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class CouponListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /** The view that shows the text, for views with no id such as the tab titles. */
    static View withText(View v, String text) {
        // Searches depth-first, checking the view before its children, returns the first exact
        // match in child order, and returns null when no view under v shows that text.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // The instanceof test in the loop condition keeps plain views out of the loop.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void claimsACouponAndGoesOnToUseIt() throws Exception {
        Store.User user = Screens.signIn("cl1", "13700000031", "Abc12345");
        CouponListActivity a = Screens.open(CouponListActivity.class);
        assertEquals("新人通用券", text(a, "tv_coupon_name"));
        assertEquals("立即领取", text(a, "tv_status"));
        click(a, "tv_status");
        assertEquals("领取成功", toast());
        // The server's claim list for the user holds coupon 1, the id the coupon picker returns in
        // the picker tests.
        assertEquals(1, BuyRoutes.state(server).claimedBy(user.id).get(0).coupon.id);
        assertEquals("去使用", text(a, "tv_status"));
        click(a, "tv_status");
        assertEquals(BuyGameActivity.class.getName(), Screens.started().getComponent().getClassName());
    }

    @Test
    public void showsTheCouponsOfTheTabChosen() throws Exception {
        Screens.signIn("cl2", "13700000032", "Abc12345");
        CouponListActivity a = Screens.open(CouponListActivity.class);
        assertEquals(3, a.couponAdapter.getData().size());
        withText(a.getWindow().getDecorView(), "品类券").performClick();
        // settle lets the tab's request come back before the list is counted.
        Screens.settle();
        assertEquals(2, a.couponAdapter.getData().size());
        assertEquals("王者荣耀账号券", text(a, "tv_coupon_name"));
    }
}
