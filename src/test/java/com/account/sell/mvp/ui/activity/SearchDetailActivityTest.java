/*
 * Robolectric tests of the search results screen, run against the test server that Screens starts
 * once for the class and stops after it. One test opens the screen with a keyword that names a
 * game and checks the game, server and listings it picks. It then narrows the listings by a
 * maximum price and follows a row and the search box. The other test checks a keyword that names
 * no game and one that matches nothing.
 */
package com.account.sell.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.Screens.click;
import static start.Screens.started;
import static start.Screens.text;

import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class SearchDetailActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void searchesTheListingsOfTheGameTheWordNames() throws Exception {
        SearchDetailActivity a = Screens.open(SearchDetailActivity.class, "searchContent", "王者");
        assertEquals("王者", text(a, "tv_search"));
        // "王者" matches game 1, so the screen takes that game's id and its server label "微信区" and
        // lists only that game's listings.
        assertEquals("1", a.gameId);
        assertEquals("微信区", text(a, "tv_server"));
        assertEquals(Arrays.asList("王者荣耀 新手号 微信区", "王者荣耀 V8 全英雄 微信区"), Browse.texts(a.recyclerView, "tv_title"));
        Browse.open(a, "ll_price");
        Browse.type(a.pricePopup.getContentView(), "tv_max_price", "100");
        Browse.tap(a.pricePopup, "确定");
        // With a maximum of 100 set in the price popup, only the first of the two listings is
        // left.
        assertEquals(Collections.singletonList("王者荣耀 新手号 微信区"), Browse.texts(a.recyclerView, "tv_title"));
        Screens.tapRow(a.recyclerView, 0);
        assertEquals("103", Browse.follow(GoodsDetailsActivity.class, started()).getIntent().getStringExtra("goodId"));
        click(a, "tv_search");
        Browse.follow(SearchRecordActivity.class, started());
    }

    @Test
    public void aWordThatNamesNoGameSearchesTheListingsOfAllGames() throws Exception {
        SearchDetailActivity a = Screens.open(SearchDetailActivity.class, "searchContent", "皮肤");
        // With no game named, the type indicator is hidden and listings from three games come
        // back.
        assertEquals(View.GONE, a.typeIndicator.getVisibility());
        assertEquals(Arrays.asList("英雄联盟 全皮肤 艾欧尼亚", "和平精英 QQ区 皮肤多", "王者荣耀 典藏皮肤20+ QQ区"), Browse.texts(a.recyclerView, "tv_title"));
        SearchDetailActivity none = Screens.open(SearchDetailActivity.class, "searchContent", "无此商品");
        assertTrue(Browse.texts(none.recyclerView, "tv_title").isEmpty());
    }
}
