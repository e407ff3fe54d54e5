/*
 * Checks the footprint list of listings the signed-in user has viewed, with a local API server up
 * for the class. Opening a goods detail screen is what records a view.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static start.Screens.started;

import android.view.View;

import com.account.sell.mvp.ui.activity.GoodsDetailsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class FootprintListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }


    @Test
    public void listsTheListingsILookedAtTheLatestFirst() throws Exception {
        Screens.signIn("fp1", "13500000051", "Abc12345");
        Screens.open(GoodsDetailsActivity.class, "goodId", "101");
        Screens.open(GoodsDetailsActivity.class, "goodId", "105");
        // Listing 101 is viewed again last, so it moves ahead of 105 and appears only once, giving
        // two rows.
        Screens.open(GoodsDetailsActivity.class, "goodId", "101");
        FootprintListActivity a = Screens.open(FootprintListActivity.class);
        assertEquals("我的足迹", Screens.text(a, "tv_name"));
        assertEquals(Arrays.asList("王者荣耀 V8 全英雄 微信区", "和平精英 满级 海岛特种兵"), Shops.texts(a, "recyclerView", "tv_title"));
        View row = Wallets.row(a, "recyclerView", 1);
        // The delete button stays hidden on this list's rows.
        assertEquals(View.GONE, row.findViewById(com.account.sell.R.id.tv_delete).getVisibility());
        // Tapping a row starts the goods detail with that listing's id.
        Wallets.click(row, "item");
        assertEquals("105", started().getStringExtra("goodId"));
    }
}
