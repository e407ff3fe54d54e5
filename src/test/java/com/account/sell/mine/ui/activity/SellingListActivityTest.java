/*
 * Checks the seller's on-sale listing screen against a test server started once per class.
 * Listings are published through SellSteps as the signed-in account, then the screen is opened and
 * its recycler rows are read with the two helpers here. One test takes a listing off the shelf and
 * checks both the shorter list and the server's own record. The other checks the intents that a
 * row's body and its edit button start.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static start.Screens.server;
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

import apiserver.BrowseRoutes;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class SellingListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    static String title(View row) {
        // The title id comes from a library's R class rather than the app's, so the row layout
        // must hold a view with that id.
        return ((TextView) row.findViewById(io.rong.imkit.R.id.tv_title)).getText().toString();
    }

    static int rows(SellingListActivity a) {
        // Counts the adapter's items rather than the laid-out children, so rows scrolled out of
        // view still count.
        return ((RecyclerView) Screens.view(a, "recyclerView")).getAdapter().getItemCount();
    }

    @Test
    public void listsTheListingsOnSaleAndTakesOneOffTheShelf() throws Exception {
        Screens.signIn("sl1", "13800000061", "Abc12345");
        int id = SellSteps.published("王者荣耀 V10 全皮肤", "100");
        SellSteps.published("王者荣耀 新号", "50");
        SellingListActivity a = Screens.open(SellingListActivity.class);
        assertEquals(2, rows(a));
        // The listing published first sits at position 1, so the newer listing is shown above it.
        View row = SellSteps.row(a, "recyclerView", 1);
        assertEquals("王者荣耀 V10 全皮肤", title(row));
        assertEquals("王者荣耀-账号", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("在售", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        // Taking a listing off the shelf sends a request, and settle lets its answer reach the
        // main thread before the toast and list are read.
        row.findViewById(R.id.tv_button1).performClick();
        Screens.settle();
        assertEquals("下架成功", toast());
        assertEquals(1, rows(a));
        assertEquals("王者荣耀 新号", title(SellSteps.row(a, "recyclerView", 0)));
        // The server's own record must show the listing hidden, not only the screen.
        assertFalse(BrowseRoutes.state(server).listing(id).isShow);
    }

    @Test
    public void opensAListingInDetailOrToEdit() throws Exception {
        Screens.signIn("sl2", "13800000062", "Abc12345");
        int id = SellSteps.published("原神 满命", "300");
        SellingListActivity a = Screens.open(SellingListActivity.class);
        View row = SellSteps.row(a, "recyclerView", 0);
        // A tap on the row body starts the detail screen for a result, passing the listing id as a
        // string and product type 1.
        row.findViewById(R.id.item).performClick();
        Intent detail = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MyGoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(id), detail.getStringExtra("goodId"));
        assertEquals(1, detail.getIntExtra("productType", 0));
        // The second button starts the edit screen with the same listing id.
        row.findViewById(R.id.tv_button2).performClick();
        Intent edit = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(UpdatePublishContentActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(String.valueOf(id), edit.getStringExtra("goodId"));
    }
}
