/*
 * Tests the off-shelf listing screen against a test server started once per class. Each test
 * publishes a listing and takes it off sale through offTheShelf, which calls the API directly as
 * the signed-in account. The screen then puts the listing back on sale or deletes it after a
 * confirmation, and each result is checked in both the list and the server's records. One test
 * taps a category and then another before the first answer arrives, and checks that the list shows
 * only the later answer.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static start.Screens.click;
import static start.Screens.server;
import static start.Screens.toast;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.account.sell.R;
import com.account.sell.bean.BaseResultData;
import com.account.sell.sellaccount.ui.activity.SellSteps;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.BrowseRoutes;
import start.Screens;
import unnamed.ApiEndpoints;
import unnamed.AppApiService;
import unnamed.RetrofitClient;

@RunWith(RobolectricTestRunner.class)
public class ShelvesListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /** A listing the seller published and then took off the shelf. */
    static int offTheShelf(String title) {
        int id = SellSteps.published(title, "88");
        // Builds the same API service the app uses and blocks for its answer, so the listing is
        // off sale before any screen opens.
        BaseResultData answer = RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl())
                .create(AppApiService.class).takeProductOffSale(String.valueOf(id)).blockingFirst();
        // Stops the test at once if the server refused, rather than going on with a listing still
        // on sale.
        assertEquals(ApiEndpoints.successCode, answer.getCode());
        return id;
    }

    static int rows(ShelvesListActivity a) {
        // Counts the adapter's items, so rows not laid out still count.
        return ((RecyclerView) Screens.view(a, "recyclerView")).getAdapter().getItemCount();
    }

    @Test
    public void putsAListingBackOnSale() throws Exception {
        Screens.signIn("sh1", "13800000071", "Abc12345");
        int id = offTheShelf("王者荣耀 旧号");
        ShelvesListActivity a = Screens.open(ShelvesListActivity.class);
        assertEquals("已下架商品", Screens.text(a, "tv_name"));
        View row = SellSteps.row(a, "recyclerView", 0);
        assertEquals("已下架", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("重新上架", ((TextView) row.findViewById(R.id.tv_button2)).getText().toString());
        // Putting the listing back on sale removes it from this list and sets the server's isShow
        // flag again.
        row.findViewById(R.id.tv_button2).performClick();
        Screens.settle();
        assertEquals("上架成功", toast());
        assertEquals(0, rows(a));
        assertTrue(BrowseRoutes.state(server).listing(id).isShow);
    }

    @Test
    public void aCategoryTappedWhileAnotherStillLoadsShowsOnlyItsOwnAnswer() throws Exception {
        Screens.signIn("sh3", "13800000073", "Abc12345");
        int id = offTheShelf("王者荣耀 换个类");
        ShelvesListActivity a = Screens.open(ShelvesListActivity.class);
        // The category's request is left unsettled, so its answer can still be pending when the
        // other category is tapped.
        Screens.withText(a.indicator, "王者荣耀").performClick();
        Thread.sleep(1000);
        // put back on sale from elsewhere, then 全部商品 tapped while 王者荣耀's answer is on the way
        RetrofitClient.getInstance().getRetrofit(ApiEndpoints.mapiBaseUrl()).create(AppApiService.class)
                .putProductOnSale(String.valueOf(id)).blockingFirst();
        Screens.withText(a.indicator, "全部商品").performClick();
        Screens.settle();
        // The listing is on sale again, so the all-products answer is empty. Zero rows means the
        // earlier category's answer did not replace it.
        assertEquals(0, rows(a));
    }

    @Test
    public void deletesAListingAfterConfirming() throws Exception {
        Screens.signIn("sh2", "13800000072", "Abc12345");
        int id = offTheShelf("王者荣耀 不要了");
        ShelvesListActivity a = Screens.open(ShelvesListActivity.class);
        // The first button on an off-shelf row asks to delete, and opens a dialog whose confirm
        // button is clicked next.
        SellSteps.row(a, "recyclerView", 0).findViewById(R.id.tv_button1).performClick();
        Screens.settle();
        click(a, "tv_confirm");
        assertEquals("删除成功", toast());
        assertEquals(0, rows(a));
        // Deleting removes the listing from the server altogether, not only from the list.
        assertNull(BrowseRoutes.state(server).listing(id));
    }
}
