/*
 * Robolectric tests of the screen a visitor sees for a shop, opened with the shop's id as "merId"
 * after a sign-in against the class-wide test server. The tests check the shop's profile and that
 * the server records the visit. They filter the shop's listings by game tab and then by the server
 * popup. They toggle following and check the server's follow set each way. They also start a chat
 * with the keeper, and cover a keeper's own shop and an id that matches no shop.
 */
package com.account.sell.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static start.Screens.click;
import static start.Screens.server;
import static start.Screens.started;
import static start.Screens.text;
import static start.Screens.toast;

import android.content.Intent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import apiserver.BrowseRoutes;
import apiserver.Store;
import io.rong.imkit.utils.RouteUtils;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class VisitorShopDetailActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void showsTheShopAndItsListingsGameByGame() throws Exception {
        Store.User user = Screens.signIn("lily", "13900000021", "Abc12345");
        VisitorShopDetailActivity a = Screens.open(VisitorShopDetailActivity.class, "merId", "1001");
        assertEquals("星辰游戏工作室", text(a, "tv_shop_name2"));
        assertEquals("官方认证", text(a, "tv_auth"));
        assertEquals("128", text(a, "tv_sale"));
        assertEquals("98%", text(a, "tv_mon_rate"));
        assertEquals("专注账号交易五年，诚信经营", text(a, "tv_describe"));
        // The server keys visits by shop id, and the list for 1001 holds only the signed-in user's
        // id.
        assertEquals(Collections.singletonList(user.id), BrowseRoutes.state(server).visits.get(1001));
        assertEquals(Arrays.asList("王者荣耀", "和平精英", "原神", "阴阳师"), Browse.texts(a.serverIndicator));
        assertEquals(Collections.singletonList("王者荣耀 V8 全英雄 微信区"), Browse.texts(a.hotRecyclerView, "tv_title"));
        // Choosing a game tab reloads the hot list with that game's listings only.
        Screens.tap(a.serverIndicator, "原神");
        assertEquals(Collections.singletonList("原神 满命雷神 天空岛"), Browse.texts(a.hotRecyclerView, "tv_title"));
        Browse.open(a, "ll_server");
        Browse.tap(a.serverPopup, "QQ区");
        // The server popup narrows the list further within the chosen game, leaving a different 原神
        // listing.
        assertEquals(Collections.singletonList("原神 初始号 多五星"), Browse.texts(a.hotRecyclerView, "tv_title"));
        Screens.tapRow(a.hotRecyclerView, 0);
        // The row starts a screen whose intent carries the listing's id, 108 here.
        assertEquals("108", started().getStringExtra("goodId"));
    }

    @Test
    public void followsAndUnfollowsTheShop() throws Exception {
        Store.User user = Screens.signIn("mike", "13900000022", "Abc12345");
        VisitorShopDetailActivity a = Screens.open(VisitorShopDetailActivity.class, "merId", "1002");
        assertEquals("+ 关注", text(a, "tv_follow"));
        click(a, "tv_follow");
        assertEquals("关注成功", toast());
        assertEquals("已关注", text(a, "tv_follow"));
        // The first tap follows and the second unfollows; the server's set for this user holds
        // 1002 only between the two taps.
        assertTrue(BrowseRoutes.state(server).follows.get(user.id).contains(1002));
        click(a, "tv_follow");
        assertEquals("取消关注成功", toast());
        assertEquals("+ 关注", text(a, "tv_follow"));
        assertFalse(BrowseRoutes.state(server).follows.get(user.id).contains(1002));
    }

    @Test
    public void chatsWithTheShopKeeper() throws Exception {
        Screens.signIn("nina", "13900000023", "Abc12345");
        // The home screen registers the chat screen with the IM kit.
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, MyConversationActivity.class);
        VisitorShopDetailActivity a = Screens.open(VisitorShopDetailActivity.class, "merId", "1002");
        click(a, "tv_chat");
        Intent chat = started();
        // The chat starts the activity registered above rather than the kit's own, with targetId
        // 90002 for shop 1002.
        assertEquals(MyConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("90002", chat.getStringExtra("targetId"));
    }

    @Test
    public void aKeeperCannotFollowTheirOwnShopAndAMissingShopIsSaidSo() throws Exception {
        Store.User owner = Screens.signIn("olga", "13900000024", "Abc12345");
        // The signed-in user's own shop is looked up in server state so that its id can be opened.
        BrowseRoutes.Shop own = BrowseRoutes.state(server).shopForUser(owner);
        VisitorShopDetailActivity a = Screens.open(VisitorShopDetailActivity.class, "merId", String.valueOf(own.id));
        // This shop has no description, so the screen shows its fallback text.
        assertEquals("本人比较懒，暂无介绍哦😊", text(a, "tv_describe"));
        click(a, "tv_follow");
        assertEquals("不能关注自己的店铺", toast());
        // Following one's own shop is refused with a toast, and the button keeps its unfollowed
        // text.
        assertEquals("+ 关注", text(a, "tv_follow"));
        Screens.open(VisitorShopDetailActivity.class, "merId", "4040");
        // 4040 matches no shop, and the screen reports this with a toast.
        assertEquals("店铺不存在", toast());
    }
}
