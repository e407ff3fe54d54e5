/*
 * Tests the screen where a signed-in seller picks one of their own published listings to send, as
 * used from chat. Each test signs in as a fresh user and publishes listings through SellSteps
 * before opening the screen, so the list holds exactly those listings. The first test checks that
 * sending needs a selection and that the chosen listing comes back as the activity result; the
 * second narrows the list by passing an attribute choice from AddSelectActivity back into the
 * screen.
 */
package com.account.sell.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.click;
import static start.Screens.toast;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.sellaccount.ui.activity.SellSteps;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class MyGoodsListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    static String title(MyGoodsListActivity a, int position) throws Exception {
        // Reads the row's title view using an id from the chat library's resources, which the row
        // layout uses.
        return ((TextView) SellSteps.row(a, "refreshView", position).findViewById(io.rong.imkit.R.id.tv_title)).getText().toString();
    }

    static int rows(MyGoodsListActivity a) {
        // Counts adapter items, so rows off screen are counted too.
        return ((RecyclerView) Screens.view(a, "refreshView")).getAdapter().getItemCount();
    }

    @Test
    public void sendsOneOfTheSellersListings() throws Exception {
        Screens.signIn("mg1", "13800000101", "Abc12345");
        int id = SellSteps.published("王者荣耀 V10 全皮肤", "100");
        SellSteps.published("王者荣耀 新号", "50");
        MyGoodsListActivity a = Screens.open(MyGoodsListActivity.class);
        assertEquals(2, rows(a));
        click(a, "tv_send");
        assertEquals("请选择商品", toast());
        // Row 1 holds the listing published first, so the later listing sits at row 0.
        assertEquals("王者荣耀 V10 全皮肤", title(a, 1));
        Screens.tapRow(a, "refreshView", 1);
        click(a, "tv_send");
        assertTrue(a.isFinishing());
        // The result carries code 101 and the listing's id, title and price, with the price "100"
        // formatted as "100.00".
        assertEquals(101, shadowOf(a).getResultCode());
        Intent sent = shadowOf(a).getResultIntent();
        assertEquals(String.valueOf(id), sent.getStringExtra("goodId"));
        assertEquals("王者荣耀 V10 全皮肤", sent.getStringExtra("title"));
        assertEquals("100.00", sent.getStringExtra("productPrice"));
    }

    @Test
    public void narrowsTheListWithMoreAttributes() throws Exception {
        Screens.signIn("mg2", "13800000102", "Abc12345");
        SellSteps.published("王者荣耀 苹果号", "100", "ios");
        SellSteps.published("王者荣耀 安卓号", "60", "android");
        MyGoodsListActivity a = Screens.open(MyGoodsListActivity.class);
        assertEquals(2, rows(a));
        click(a, "ll_more");
        // ll_more opens AddSelectActivity, built from the intent it started.
        AddSelectActivity more = SellSteps.openStarted(a, AddSelectActivity.class);
        View platform = SellSteps.row(more, "recyclerView", 0);
        assertEquals("系统", ((TextView) platform.findViewById(R.id.tv_name)).getText().toString());
        ((RecyclerView) platform.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Screens.settle();
        click(more, "tv_sure");
        // The choice comes back as a JSON string in "attributesString".
        assertEquals("{\"platform\":\"android\"}", shadowOf(more).getResultIntent().getStringExtra("attributesString"));
        // SellSteps.answer delivers the picker's result to the list screen, which reloads with the
        // filter.
        SellSteps.answer(a, more);
        assertEquals(1, rows(a));
        assertEquals("王者荣耀 安卓号", title(a, 0));
    }
}
