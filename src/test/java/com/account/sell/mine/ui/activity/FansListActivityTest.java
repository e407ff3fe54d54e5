/*
 * Checks the list of fans of the signed-in user's shop and following a fan back, with a local API
 * server up for the whole class. To set up a follow, the test signs in as the fan, taps follow on
 * the owner's shop page, then signs back in as the owner; the list and the follow-back act for
 * whoever is signed in. Whether the follow-back happened is read from the server's follow state.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.Screens.click;
import static start.Screens.server;
import static start.Screens.toast;

import android.view.View;

import com.account.sell.mvp.ui.activity.VisitorShopDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import apiserver.BrowseRoutes;
import apiserver.Store;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class FansListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }


    @Test
    public void listsMyFansAndFollowsOneBack() throws Exception {
        Store.User owner = Screens.signIn("fo1", "13500000021", "Abc12345");
        // shopOf gives the owner a shop id for the fan to follow.
        int shop = Shops.shopOf(owner);
        Store.User fan = Screens.signIn("ff1", "13500000022", "Abc12345");
        // The fan gets a shop too, which is what following back targets; the second test leaves it
        // out.
        int fanShop = Shops.shopOf(fan);
        click(Screens.open(VisitorShopDetailActivity.class, "merId", String.valueOf(shop)), "tv_follow");
        Screens.signIn("fo1", "13500000021", "Abc12345");
        FansListActivity a = Screens.open(FansListActivity.class);
        assertEquals("我的粉丝", Screens.text(a, "tv_name"));
        assertEquals(Collections.singletonList("ff1的店铺"), Shops.texts(a, "recyclerView", "tv_name"));
        View row = Wallets.row(a, "recyclerView", 0);
        // The follow-back label 回关 turns into 互相关注 (mutual) on the reloaded row once the follow
        // succeeds.
        assertEquals("回关", Wallets.text(row, "tv_follow"));
        Wallets.click(row, "tv_follow");
        assertEquals("关注成功", toast());
        assertTrue(BrowseRoutes.state(server).follows.get(owner.id).contains(fanShop));
        assertEquals("互相关注", Wallets.text(Wallets.row(a, "recyclerView", 0), "tv_follow"));
    }

    @Test
    public void aFanWithoutAShopCannotBeFollowedBack() throws Exception {
        // This fan never gets a shop, so the server refuses the follow-back with 店铺不存在 and the
        // label stays 回关.
        Store.User owner = Screens.signIn("fo2", "13500000023", "Abc12345");
        int shop = Shops.shopOf(owner);
        Screens.signIn("ff2", "13500000024", "Abc12345");
        click(Screens.open(VisitorShopDetailActivity.class, "merId", String.valueOf(shop)), "tv_follow");
        Screens.signIn("fo2", "13500000023", "Abc12345");
        FansListActivity a = Screens.open(FansListActivity.class);
        Wallets.click(Wallets.row(a, "recyclerView", 0), "tv_follow");
        assertEquals("店铺不存在", toast());
        assertEquals("回关", Wallets.text(Wallets.row(a, "recyclerView", 0), "tv_follow"));
    }
}
