/*
 * Checks the my-coupons screen after the user claims coupons in the coupon centre and an order is
 * placed with a coupon. Coupons are claimed by tapping tv_status on the centre's rows.
 * Shops.orderedWithCoupon runs between the two claims. Afterwards 新人通用券 is listed as used and
 * 满100减10 as unused, and the screen's tabs split them that way.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static start.Screens.click;
import static start.Screens.started;

import com.account.sell.mvp.ui.activity.BuyGameActivity;
import com.account.sell.mvp.ui.activity.CouponListActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class MyCouponsActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }


    @Test
    public void showsTheCouponsIClaimedTabByTab() throws Exception {
        Screens.signIn("mc1", "13500000061", "Abc12345");
        CouponListActivity centre = Screens.open(CouponListActivity.class);
        click(centre, "tv_status");
        Shops.orderedWithCoupon(101, 1);
        // Claims a second coupon from row 1 of the centre.
        Wallets.click(Wallets.row(centre, "recyclerView", 1), "tv_status");
        MyCouponsActivity a = Screens.open(MyCouponsActivity.class);
        assertEquals("我的优惠券", Screens.text(a, "tv_name"));
        assertEquals(1, Wallets.rows(a, "recyclerView"));
        assertEquals("满100减10", Wallets.text(Wallets.row(a, "recyclerView", 0), "tv_coupon_name"));
        // Tapping an unused coupon starts BuyGameActivity.
        Wallets.click(Wallets.row(a, "recyclerView", 0), "tv_status");
        assertEquals(BuyGameActivity.class.getName(), started().getComponent().getClassName());
        // Tabs are picked by title. Going back to 未使用 shows the single unused coupon again.
        Screens.tap(a, "已使用/已过期");
        assertEquals(Collections.singletonList("新人通用券"), Shops.texts(a, "recyclerView", "tv_coupon_name"));
        assertEquals("已使用", Wallets.text(Wallets.row(a, "recyclerView", 0), "tv_status"));
        Screens.tap(a, "未使用");
        assertEquals(Collections.singletonList("满100减10"), Shops.texts(a, "recyclerView", "tv_coupon_name"));
    }
}
