/*
 * Covers the listing detail screen against the test server, with each test signing in its own user
 * first. The tests check that the screen shows the price, title and shop and that viewing records
 * a footprint. They open the picture viewer and the shop page, toggle the favourite and try a
 * share. They also start a chat that sends the listing as a custom message. The last test checks
 * the toast for a missing listing and the login redirect once the token is cleared.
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
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.account.sell.mine.ui.activity.ImageEnlargeActivity;
import com.account.sell.mvp.ui.view.CustomizeMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import apiserver.BrowseRoutes;
import apiserver.Store;
import io.rong.imkit.IMCenter;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void showsAListingWithItsShopAndPictures() throws Exception {
        Store.User user = Screens.signIn("gina", "13900000011", "Abc12345");
        GoodsDetailsActivity a = Screens.open(GoodsDetailsActivity.class, "goodId", "101");
        // The detail price uses the full-width ￥ sign, unlike the ¥ of the buy pop-up.
        assertEquals("￥1288.00", text(a, "tv_price"));
        assertEquals("王者荣耀 V8 全英雄 微信区", text(a, "tv_good_title"));
        assertEquals("星辰游戏工作室", text(a, "tv_name"));
        assertEquals("6", text(a, "tv_all_shop"));
        // Opening the listing adds it to the user's footprints on the server, and a list holding
        // only 101 shows it was recorded once.
        assertEquals(Collections.singletonList(101), BrowseRoutes.state(server).footprints.get(user.id));
        // The pictures' ViewPager is reached by position as the first child of the banner's first
        // child.
        ViewPager pictures = (ViewPager) ((ViewGroup) a.banner.getChildAt(0)).getChildAt(0);
        pictures.getChildAt(0).performClick();
        ImageEnlargeActivity enlarged = Browse.follow(ImageEnlargeActivity.class, started());
        // The viewer gets both pictures as full URLs on the test server, the listing's first and
        // then the game's, and shows 1/2 for the first.
        assertEquals(Arrays.asList(server.baseUrl() + "img/listing.png", server.baseUrl() + "img/game.png"), enlarged.images);
        assertEquals("1/2", text(enlarged, "number"));
        click(a, "tv_goto_shop");
        assertEquals("1001", Browse.follow(VisitorShopDetailActivity.class, started()).merchantId);
    }

    @Test
    public void keepsAndDropsTheListingAsAFavourite() throws Exception {
        Store.User user = Screens.signIn("hank", "13900000012", "Abc12345");
        GoodsDetailsActivity a = Screens.open(GoodsDetailsActivity.class, "goodId", "102");
        // The same button toggles, so the first tap adds 102 to the server's favourites and the
        // second removes it.
        click(a, "ll_collection_bt");
        assertEquals("收藏成功", toast());
        assertTrue(BrowseRoutes.state(server).favourites.get(user.id).contains(102));
        click(a, "ll_collection_bt");
        assertEquals("取消收藏成功", toast());
        assertFalse(BrowseRoutes.state(server).favourites.get(user.id).contains(102));
    }

    @Test
    public void sharesTheListingToThePlaceChosen() throws Exception {
        Screens.signIn("ivy", "13900000013", "Abc12345");
        GoodsDetailsActivity a = Screens.open(GoodsDetailsActivity.class, "goodId", "101");
        click(a, "iv_share_img");
        // The share sheet is reached through the root view of one of its rows, and Browse.texts
        // lists its five options in screen order.
        assertEquals(Arrays.asList("微信", "朋友圈", "QQ", "QQ空间", "取消"), Browse.texts(Screens.view(a, "ll_share_wechat").getRootView()));
        click(a, "ll_share_qq");
        // No QQ app nor ShareSDK service here: the share reports its failure.
        assertEquals("分享失败", toast());
    }

    @Test
    public void chatsWithTheSellerAboutTheListing() throws Exception {
        Screens.signIn("jack", "13900000014", "Abc12345");
        // The home screen registers the chat screen with the IM kit.
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, MyConversationActivity.class);
        GoodsDetailsActivity a = Screens.open(GoodsDetailsActivity.class, "goodId", "101");
        click(a, "ll_chat");
        Intent chat = started();
        assertEquals(MyConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("90001", chat.getStringExtra("targetId"));
        // The last message in the private history with 90001 is the listing card, whose JSON
        // content holds goodId 101 as a string.
        List<Message> sent = IMCenter.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "90001");
        assertTrue(((CustomizeMessage) sent.get(sent.size() - 1).getContent()).content.contains("\"goodId\":\"101\""));
    }

    @Test
    public void aVisitorWhoIsNotSignedInIsSentToLoginAndAMissingListingIsSaidSo() throws Exception {
        Screens.signIn("kate", "13900000015", "Abc12345");
        Screens.open(GoodsDetailsActivity.class, "goodId", "999");
        assertEquals("商品不存在", toast());
        // With the stored token cleared, the next open acts as signed out and starts the login
        // screen.
        unnamed.ApiEndpoints.authToken = null;
        Screens.open(GoodsDetailsActivity.class, "goodId", "101");
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }
}
