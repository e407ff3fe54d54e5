/*
 * Exercises the buy-a-game screen against the seeded test server. Category and trade-type tabs
 * choose which listings show. Drop-downs for server, sort and price narrow them further. An
 * attribute screen opened from the more button adds its filter once its result is fed back.
 * Listings are read by their tv_title rows, so each assertion checks both which listings the
 * server returns for a filter and their order. Drop-downs go through Browse.open, which waits for
 * the screen's delay before showing them.
 */
package com.account.sell.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.click;
import static start.Screens.started;
import static start.Screens.text;

import android.content.Intent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class BuyGameActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void listsTheListingsOfAGameByCategoryAndTradeType() throws Exception {
        BuyGameActivity a = Screens.open(BuyGameActivity.class);
        // The first game, its first trade type and its first server are chosen.
        assertEquals("微信区", text(a, "tv_server"));
        // By default the screen lists two 微信区 listings of 王者荣耀, in this order.
        assertEquals(Arrays.asList("王者荣耀 新手号 微信区", "王者荣耀 V8 全英雄 微信区"), Browse.texts(a.hotProductRecycler, "tv_title"));
        Screens.tap(a.categoryIndicator, "和平精英");
        assertEquals(Collections.singletonList("和平精英 满级 海岛特种兵"), Browse.texts(a.hotProductRecycler, "tv_title"));
        Screens.tap(a.tradeTypeIndicator, "代练");
        // The game chosen stays 和平精英, which has no 代练 listings, so the list is empty.
        assertEquals(Collections.emptyList(), Browse.texts(a.hotProductRecycler, "tv_title"));
        Screens.tap(a.tradeTypeIndicator, "账号");
        // Back on 账号, the first row of 和平精英 is listing 105, which the detail intent carries as a
        // string extra.
        Screens.tapRow(a.hotProductRecycler, 0);
        Intent detail = started();
        assertEquals(GoodsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("105", detail.getStringExtra("goodId"));
        // The 更多 item of the category row leads to the all-games screen.
        Screens.tap(a.categoryRecycler, "更多");
        assertEquals(AllGameActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void filtersTheListingsByServerSortAndPrice() throws Exception {
        BuyGameActivity a = Screens.open(BuyGameActivity.class);
        Browse.open(a, "ll_server");
        Browse.tap(a.serverPopup, "QQ区");
        assertEquals("QQ区", text(a, "tv_server"));
        assertEquals(Collections.singletonList("王者荣耀 典藏皮肤20+ QQ区"), Browse.texts(a.hotProductRecycler, "tv_title"));
        Screens.tap(a.tradeTypeIndicator, "代练");
        Browse.open(a, "ll_server");
        Browse.tap(a.serverPopup, "QQ区");
        // The same QQ区 filter under 代练 gives the one boosting listing.
        assertEquals(Collections.singletonList("王者荣耀 代练上星耀"), Browse.texts(a.hotProductRecycler, "tv_title"));
        Screens.tap(a.tradeTypeIndicator, "账号");
        Browse.open(a, "ll_sort");
        Browse.tap(a.sortPopup, "价格最高");
        assertEquals("价格最高", text(a, "tv_sort"));
        // 价格最高 puts the V8 listing ahead of the 新手号 one, reversing the default order.
        assertEquals(Arrays.asList("王者荣耀 V8 全英雄 微信区", "王者荣耀 新手号 微信区"), Browse.texts(a.hotProductRecycler, "tv_title"));
        Browse.open(a, "ll_price");
        // Only a minimum is typed; with 100 as the floor the 新手号 listing drops out, so only the V8
        // listing is priced at 100 or more.
        Browse.type(a.pricePopup.getContentView(), "tv_min_price", "100");
        Browse.tap(a.pricePopup, "确定");
        assertEquals(Collections.singletonList("王者荣耀 V8 全英雄 微信区"), Browse.texts(a.hotProductRecycler, "tv_title"));
    }

    @Test
    public void filtersTheListingsByAttributes() throws Exception {
        BuyGameActivity a = Screens.open(BuyGameActivity.class);
        click(a, "ll_more");
        Intent choose = started();
        // The attribute screen is built from the intent the buy screen started, and its result
        // code and intent are fed back by hand.
        AddSelectActivity s = Robolectric.buildActivity(AddSelectActivity.class, choose).setup().get();
        Screens.settle();
        Screens.tap(s.recyclerView, "钻石");
        click(s, "tv_sure");
        shadowOf(a).receiveResult(choose, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        Screens.settle();
        // Choosing 钻石 and confirming leaves only the 新手号 listing.
        assertEquals(Collections.singletonList("王者荣耀 新手号 微信区"), Browse.texts(a.hotProductRecycler, "tv_title"));
    }
}
