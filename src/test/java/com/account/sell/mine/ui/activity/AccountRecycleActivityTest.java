/*
 * Tests the recycling offers list as a merchant sees it, with sort, price-range and server
 * filters. offers() seeds two accounts sent for recycling by other users, then signs the merchant
 * in and opens the list. Both tests read titles and prices from the RecyclerView rows by view id,
 * and they pick filter options by row position in the popups.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static start.Screens.click;
import static start.Screens.started;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import apiserver.RecycleRoutes;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class AccountRecycleActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /** Two accounts sent for recycling by others (the dear one first), and a merchant looking at them. */
    static AccountRecycleActivity offers() throws Exception {
        // Both tests share one server, so the accounts are seeded only when the server has none
        // yet, which keeps the list at two records instead of four.
        if (RecycleRoutes.state(Screens.server).recycles.isEmpty()) {
            Recycling.sendForRecycling("olga", "13800000032", "贵号", "300");
            Recycling.sendForRecycling("owen", "13800000031", "便宜号", "100");
        }
        Screens.signIn("mike", "13800000033", "Abc12345");
        return Screens.open(AccountRecycleActivity.class);
    }

    @Test
    public void offersForAGameListsTheAccountsSentSortedAsAskedAndOpensTheOneTapped() throws Exception {
        AccountRecycleActivity a = offers();
        RecyclerView list = (RecyclerView) Screens.view(a, "refreshView");
        // The default order puts the cheaper account first, 100 before 300, with prices shown as
        // "¥ " followed by two decimals.
        assertEquals(Arrays.asList("便宜号", "贵号"), Recycling.rows(list, "tv_title"));
        assertEquals(Arrays.asList("¥ 100.00", "¥ 300.00"), Recycling.rows(list, "tv_price"));
        click(a, "ll_sort");
        // Row 2 of the sort popup is 价格最高, which reverses the list to the dearest first.
        Screens.tapRow((RecyclerView) Recycling.popupView("recyclerView"), 2);
        assertEquals("价格最高", Screens.text(a, "tv_sort"));
        assertEquals(Arrays.asList("贵号", "便宜号"), Recycling.rows(list, "tv_title"));
        // After that sort, row 1 is 便宜号, the account sent second, so it matches recycles.get(1),
        // whose id the detail intent carries as the string extra goodId.
        Screens.tapRow(list, 1);
        Intent detail = started();
        assertEquals(RecycleGoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        RecycleRoutes.Recycle cheap = RecycleRoutes.state(Screens.server).recycles.get(1);
        assertEquals(String.valueOf(cheap.id), detail.getStringExtra("goodId"));
    }

    @Test
    public void offersForAGameKeepToThePriceRangeAndTheServerChosen() throws Exception {
        AccountRecycleActivity a = offers();
        RecyclerView list = (RecyclerView) Screens.view(a, "refreshView");
        click(a, "ll_price");
        ((TextView) Recycling.popupView("tv_min_price")).setText("200");
        // A minimum of 200 drops the 100 account and keeps only the 300 one.
        Recycling.popupView("tv_sure").performClick();
        Screens.settle();
        assertEquals(Collections.singletonList("贵号"), Recycling.rows(list, "tv_title"));
        click(a, "ll_server");
        // Row 2 of the server popup is QQ区, which neither seeded account matches, so the list ends
        // up empty.
        Screens.tapRow((RecyclerView) Recycling.popupView("recyclerView"), 2);
        assertEquals("QQ区", Screens.text(a, "tv_server"));
        assertEquals(Collections.emptyList(), Recycling.rows(list, "tv_title"));
    }
}
