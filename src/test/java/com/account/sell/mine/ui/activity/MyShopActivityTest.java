/*
 * Checks the seller's shop screen after two listings are published: the shop name, the default
 * description, the game and type filters, and the listings with the one published last shown
 * first. Tapping a listing starts MyGoodDetailActivity with its id. The edit button starts
 * UserInfoActivity.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static start.Screens.click;
import static start.Screens.started;
import static start.Screens.text;

import android.content.Intent;

import com.account.sell.sellaccount.ui.activity.SellSteps;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class MyShopActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }


    @Test
    public void showsMyShopWithTheListingsIPublished() throws Exception {
        Screens.signIn("so1", "13500000011", "Abc12345");
        SellSteps.published("王者荣耀 新号", "50");
        int id = SellSteps.published("王者荣耀 V10 全皮肤", "100");
        MyShopActivity a = Screens.open(MyShopActivity.class);
        assertEquals("so1的店铺", text(a, "tv_shop_name2"));
        assertEquals("本人比较懒，暂无介绍哦😊", text(a, "tv_describe"));
        // Both listings share one game and one type, so each filter shows a single title.
        assertEquals("王者荣耀", Shops.texts(a.serverIndicator));
        assertEquals("账号代练", Shops.texts(a.typeIndicator));
        // The listing published second is row 0.
        assertEquals(Arrays.asList("王者荣耀 V10 全皮肤", "王者荣耀 新号"), Shops.texts(a, "refreshView", "tv_title"));
        Wallets.row(a, "refreshView", 0).performClick();
        Intent detail = started();
        assertEquals(MyGoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The id reaches the detail screen as the String extra goodId.
        assertEquals(String.valueOf(id), detail.getStringExtra("goodId"));
        click(a, "tv_edit");
        assertEquals(UserInfoActivity.class.getName(), started().getComponent().getClassName());
    }
}
