/*
 * Tests the my-recycling screen from both sides of a recycling deal. The Recycling helpers put
 * accounts up for recycling and place offers as other users before the test signs in the user
 * whose screen is checked. The first tab lists the user's own accounts with their status and best
 * offer, and opens their detail. The second tab, chosen with tab, lists the buyer's recycle orders
 * after the seller accepts an offer.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static start.Screens.started;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import apiserver.RecycleRoutes;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class MyRecoveryActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void myRecyclingListsTheAccountsISentWithTheirOffersAndOpensOne() throws Exception {
        RecycleRoutes.Recycle first = Recycling.sendForRecycling("pia", "13800000051", "甲号", "200");
        Recycling.sendForRecycling("pia", "13800000051", "乙号", "300");
        // Only 甲号 gets an offer: 150, from mag.
        Recycling.offer("mag", "13800000052", first, "150");
        Screens.signIn("pia", "13800000051", "Abc12345");
        MyRecoveryActivity a = Screens.open(MyRecoveryActivity.class);
        View list = Screens.view(a, "refreshView");
        // 乙号, sent last, comes first and has no offer (待报价, 暂无报价). 甲号 shows 报价中 with one offer,
        // the highest being ¥150.00.
        assertEquals(Arrays.asList("乙号", "甲号"), Recycling.rows(list, "tv_title"));
        assertEquals(Arrays.asList("待报价", "报价中"), Recycling.rows(list, "tv_status"));
        assertEquals(Arrays.asList("暂无报价", "1个报价，最高¥150.00"), Recycling.rows(list, "tv_content"));
        // Tapping row 1 opens 甲号's detail, with its id as goodId and type 1.
        Screens.tapRow((RecyclerView) list, 1);
        Intent detail = started();
        assertEquals(RecycleGoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(first.id), detail.getStringExtra("goodId"));
        assertEquals(1, detail.getIntExtra("type", 0));
    }

    /** Chooses the tab with that title. */
    static void tab(MyRecoveryActivity a, String title) throws InterruptedException {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText collects the indicator's views whose text contains the title. If none
        // match, get(0) throws IndexOutOfBoundsException. After the click, settle lets the tab's
        // list load.
        a.findViewById(R.id.magic_indicator).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        Screens.settle();
    }

    @Test
    public void myRecyclingListsTheAccountsIBoughtBack() throws Exception {
        RecycleRoutes.Recycle r = Recycling.sendForRecycling("pam", "13800000053", "回收号", "500");
        Recycling.offer("mat", "13800000054", r, "450");
        Screens.signIn("pam", "13800000053", "Abc12345");
        // The seller opens the recycled account's detail. Tapping tv_buy and then tv_confirm there
        // leads to an order at mat's price of 450.
        RecycleGoodDetailActivity sold = RecycleGoodDetailActivityTest.detail(r, true);
        Screens.click(sold, "tv_buy");
        Screens.click(sold, "tv_confirm");
        Screens.signIn("mat", "13800000054", "Abc12345");
        MyRecoveryActivity a = Screens.open(MyRecoveryActivity.class);
        // For mat, the 我回收的 tab lists that order as 待支付 at ¥450.00.
        tab(a, "我回收的");
        View orders = Screens.view(a, "orderRecyclerview");
        assertEquals(Collections.singletonList("回收号"), Recycling.rows(orders, "tv_name"));
        assertEquals(Collections.singletonList("待支付"), Recycling.rows(orders, "tv_state"));
        assertEquals(Collections.singletonList("¥450.00"), Recycling.rows(orders, "tv_price"));
    }
}
