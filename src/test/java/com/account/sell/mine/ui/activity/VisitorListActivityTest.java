/*
 * Tests the visitor list of the signed-in user's shop. Visits come from opening the shop's detail
 * screen as another user, or from Shops.visitedBy. The owner then signs in again, and the screen
 * shows today's and yesterday's counts and a page of visitors. Tapping a row opens that visitor's
 * shop.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static start.Screens.started;
import static start.Screens.text;

import com.account.sell.mvp.ui.activity.VisitorShopDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import apiserver.Store;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class VisitorListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void listsThePeopleWhoLookedAtMyShop() throws Exception {
        Store.User owner = Screens.signIn("vo1", "13500000001", "Abc12345");
        int shop = Shops.shopOf(owner);
        Store.User guest = Screens.signIn("vg1", "13500000002", "Abc12345");
        int guestShop = Shops.shopOf(guest);
        // Opening the owner's shop detail as the guest records the visit.
        Screens.open(VisitorShopDetailActivity.class, "merId", String.valueOf(shop));
        // Signs the owner in again, since the guest's sign-in took over the session.
        Screens.signIn("vo1", "13500000001", "Abc12345");
        VisitorListActivity a = Screens.open(VisitorListActivity.class);
        assertEquals("1", text(a, "tv_visitor_today"));
        assertEquals("0", text(a, "tv_visitor_yesterday"));
        assertEquals(Collections.singletonList("vg1的店铺"), Shops.texts(a, "recyclerView", "tv_name"));
        Wallets.row(a, "recyclerView", 0).performClick();
        // The tapped row's shop id goes to the opened screen as the merId extra.
        assertEquals(String.valueOf(guestShop), started().getStringExtra("merId"));
    }

    @Test
    public void loadsTheNextPageOfVisitorsWhenTheListIsPulledUp() throws Exception {
        Store.User owner = Screens.signIn("vo2", "13500000003", "Abc12345");
        Shops.visitedBy(Shops.shopOf(owner), 31, "vp");
        Screens.signIn("vo2", "13500000003", "Abc12345");
        VisitorListActivity a = Screens.open(VisitorListActivity.class);
        assertEquals("31", text(a, "tv_visitor_today"));
        // Only 30 of the 31 visitors come on the first page; pulling up loads the 31st, at index
        // 30.
        assertEquals(30, Wallets.rows(a, "recyclerView"));
        Shops.pullUp(a);
        assertEquals(31, Wallets.rows(a, "recyclerView"));
        // the earliest visitor comes last; they have no shop, so they show by their number
        assertEquals("用户" + Screens.server.store.userByName("vp0").id, Shops.texts(a, "recyclerView", "tv_name").get(30));
    }
}
