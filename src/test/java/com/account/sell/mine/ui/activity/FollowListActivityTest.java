/*
 * Covers the list of shops the signed-in user follows, plus the empty state of four list screens,
 * against a local API server started for the class. Shops are followed through their shop page
 * before the list opens. Unfollowing is checked both on screen and in the server's follow state.
 * Clearing the auth token shows the list sending a signed-out person to login.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static start.Screens.click;
import static start.Screens.server;
import static start.Screens.started;
import static start.Screens.toast;

import android.app.Activity;
import android.view.View;

import com.account.sell.mvp.ui.activity.LoginActivity;
import com.account.sell.mvp.ui.activity.VisitorShopDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import apiserver.BrowseRoutes;
import apiserver.Store;
import start.Screens;
import unnamed.ApiEndpoints;

@RunWith(RobolectricTestRunner.class)
public class FollowListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }


    @Test
    public void listsTheShopsIFollowAndUnfollowsOne() throws Exception {
        Store.User user = Screens.signIn("fl1", "13500000031", "Abc12345");
        // Shop 1002 is followed before 1001, yet 1001's shop comes first below, so the list puts
        // the latest follow first.
        click(Screens.open(VisitorShopDetailActivity.class, "merId", "1002"), "tv_follow");
        click(Screens.open(VisitorShopDetailActivity.class, "merId", "1001"), "tv_follow");
        FollowListActivity a = Screens.open(FollowListActivity.class);
        assertEquals(Arrays.asList("星辰游戏工作室", "小李的店"), Shops.texts(a, "recyclerView", "tv_shop_name"));
        assertEquals("在售 6", Wallets.text(Wallets.row(a, "recyclerView", 0), "tv_num"));
        Wallets.click(Wallets.row(a, "recyclerView", 0), "tv_cancel");
        assertEquals("取消关注成功", toast());
        assertEquals(Collections.singletonList("小李的店"), Shops.texts(a, "recyclerView", "tv_shop_name"));
        // Unfollowing row 0 removed 1001, leaving only 1002 in the server's set for this user.
        assertEquals(Collections.singleton(1002), BrowseRoutes.state(server).follows.get(user.id));
        Wallets.row(a, "recyclerView", 0).performClick();
        // A row tap starts the shop page with the shop id as merId.
        assertEquals("1002", started().getStringExtra("merId"));
    }

    @Test
    public void emptyListsSaySoAndASignedOutPersonIsSentToLogin() throws Exception {
        Screens.signIn("fl2", "13500000032", "Abc12345");
        for (Class<? extends Activity> screen : Arrays.asList(FollowListActivity.class, FansListActivity.class,
                CollectionListActivity.class, FootprintListActivity.class)) {
            Activity a = Screens.open(screen);
            // With nothing stored, each screen shows a single row holding the empty text; the
            // screen's name is the failure message, so a failing screen is identified.
            View empty = Wallets.row(a, "recyclerView", 0);
            assertEquals(screen.getSimpleName(), "暂无数据", Shops.texts(empty));
        }
        // Without a token, opening the list starts LoginActivity.
        ApiEndpoints.authToken = null;
        Screens.open(FollowListActivity.class);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }
}
