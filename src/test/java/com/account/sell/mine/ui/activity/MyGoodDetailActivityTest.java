/*
 * Exercises the seller's listing detail screen: the fields it shows, and taking a listing off the
 * shelf and back on. The helper open builds the screen with goodId and productType extras and
 * waits for it to load. The tests then compare the screen with the listing state that BrowseRoutes
 * reads from the server. A listing outside the signed-in user's shop yields a not-found toast and
 * empty fields.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.click;
import static start.Screens.server;
import static start.Screens.text;
import static start.Screens.toast;

import android.content.Intent;
import android.view.View;

import com.account.sell.sellaccount.ui.activity.SellSteps;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.BrowseRoutes;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class MyGoodDetailActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /** The detail as the list of listings on sale (productType 1) or off the shelf (2) opens it. */
    static MyGoodDetailActivity open(int id, int productType) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyGoodDetailActivity.class);
        // goodId is put as a String, while productType stays an int.
        intent.putExtra("goodId", String.valueOf(id));
        intent.putExtra("productType", productType);
        MyGoodDetailActivity a = Robolectric.buildActivity(MyGoodDetailActivity.class, intent).setup().get();
        // settle lets the detail request finish before the caller reads any views.
        Screens.settle();
        return a;
    }

    @Test
    public void showsAListingOfTheSellerAndTakesItOffAndBackOnTheShelf() throws Exception {
        Screens.signIn("gd1", "13800000081", "Abc12345");
        // SellSteps.published returns the new listing's id. The test uses it both to open the
        // screen and to look the listing up on the server.
        int id = SellSteps.published("王者荣耀 V10 全皮肤", "100");
        MyGoodDetailActivity a = open(id, 1);
        assertEquals("王者荣耀 V10 全皮肤", text(a, "tv_good_title"));
        assertEquals("￥100.00", text(a, "tv_price"));
        assertEquals("gd1的店铺", text(a, "tv_name"));
        // The shop of a user with one published listing shows a count of 1.
        assertEquals("1", text(a, "tv_all_shop"));
        assertEquals(3, a.keywordLayout.getChildCount());
        click(a, "ll_product_down");
        assertEquals("下架成功", toast());
        assertFalse(BrowseRoutes.state(server).listing(id).isShow);
        // The screen sets result code 103 once the listing is down.
        assertEquals(103, shadowOf(a).getResultCode());
        // The down and up buttons swap visibility, and the server's isShow flag follows each tap.
        assertEquals(View.VISIBLE, Screens.view(a, "ll_product_up").getVisibility());
        click(a, "ll_product_up");
        assertEquals("上架成功", toast());
        assertTrue(BrowseRoutes.state(server).listing(id).isShow);
        assertEquals(View.VISIBLE, Screens.view(a, "ll_product_down").getVisibility());
    }

    @Test
    public void anotherShopsListingIsNotFound() throws Exception {
        Screens.signIn("gd2", "13800000082", "Abc12345");
        // gd2 has published nothing, so listing 1 is not in its shop. The screen toasts 商品不存在 and
        // leaves the title empty.
        MyGoodDetailActivity a = open(1, 1);
        assertEquals("商品不存在", toast());
        assertEquals("", text(a, "tv_good_title"));
    }
}
