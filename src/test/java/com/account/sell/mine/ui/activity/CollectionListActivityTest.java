/*
 * Robolectric test of the favourites list. Goods are favourited from their detail screens, the
 * list is checked, one favourite is removed, and a tap on the remaining row is checked to start
 * the goods detail screen.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static start.Screens.click;
import static start.Screens.server;
import static start.Screens.started;
import static start.Screens.toast;

import com.account.sell.mvp.ui.activity.GoodsDetailsActivity;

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

@RunWith(RobolectricTestRunner.class)
public class CollectionListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }


    @Test
    public void listsMyFavouritesAndDropsOne() throws Exception {
        Store.User user = Screens.signIn("cf1", "13500000041", "Abc12345");
        // A click on each detail screen's collect button adds goods 101 and 105 to this user's
        // favourites.
        click(Screens.open(GoodsDetailsActivity.class, "goodId", "101"), "ll_collection_bt");
        click(Screens.open(GoodsDetailsActivity.class, "goodId", "105"), "ll_collection_bt");
        CollectionListActivity a = Screens.open(CollectionListActivity.class);
        assertEquals("我的收藏", Screens.text(a, "tv_name"));
        // The list shows the titles in this order, read from each row through Shops.texts.
        assertEquals(Arrays.asList("和平精英 满级 海岛特种兵", "王者荣耀 V8 全英雄 微信区"), Shops.texts(a, "recyclerView", "tv_title"));
        Wallets.click(Wallets.row(a, "recyclerView", 0), "tv_delete");
        assertEquals("取消收藏成功", toast());
        assertEquals(Collections.singletonList("王者荣耀 V8 全英雄 微信区"), Shops.texts(a, "recyclerView", "tv_title"));
        // After the first row is removed, the server keeps only goods 101 for this user, so the
        // removed first row was goods 105.
        assertEquals(Collections.singleton(101), BrowseRoutes.state(server).favourites.get(user.id));
        Wallets.click(Wallets.row(a, "recyclerView", 0), "item");
        assertEquals(GoodsDetailsActivity.class.getName(), started().getComponent().getClassName());
    }
}
