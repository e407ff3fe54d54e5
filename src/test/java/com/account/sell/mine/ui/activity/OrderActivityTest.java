/*
 * Tests the buyer's orders screen and its status tabs: listing by status, cancelling an unpaid
 * order and confirming receipt. Screens are opened through the local open, which records each
 * controller in OPENED. closeAll, run after every test, destroys them. Orders are set up on the
 * server through the Orders helpers. Rows are read straight from each tab fragment's recycler view
 * by position and view id.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static start.Screens.click;
import static start.Screens.toast;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.account.sell.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import apiserver.Store;
import start.Screens;
import unnamed.OrderListFragment;

@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    /**
     * Static and shared by all tests of the class; it holds only the screens of the current test
     * once closeAll has run.
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /**
     * Opens the screen as Screens.open does and keeps it, to be destroyed after the test: a screen
     * left open would still take the order events (EventBus) of the next test.
     */
    static <T extends Activity> T open(Class<T> screen, String... extras) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras come in key and value pairs. A trailing key with no value is skipped, because the
        // loop needs both i and i + 1.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup brings the screen to resumed. The controller, not the activity, is kept so that
        // closeAll can drive the screen through the rest of its lifecycle.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        OPENED.add(controller);
        Screens.settle();
        return controller.get();
    }

    @After
    public void closeScreens() {
        closeAll();
    }

    static void closeAll() {
        for (ActivityController<?> c : OPENED) {
            // The calls go pause, stop, destroy in lifecycle order, from the resumed state that
            // setup left.
            c.pause().stop().destroy();
        }
        // Cleared so that a later call does not destroy the same controllers again.
        OPENED.clear();
    }

    /** The view of the row at the position of the tab's list. */
    static View row(OrderListFragment tab, int position, int id) {
        // getChildAt counts the child views laid out on screen, so position matches the adapter
        // position only while the list is unscrolled. A missing child makes this throw
        // NullPointerException.
        return tab.recyclerView.getChildAt(position).findViewById(id);
    }

    static String text(OrderListFragment tab, int position, int id) {
        // The view found must be a TextView, or the cast fails.
        return ((TextView) row(tab, position, id)).getText().toString();
    }

    @Test
    public void showsTheOrdersTheBuyerMadeByStatus() throws Exception {
        Store.User buyer = Screens.signIn("orderer", "13600000001", "Abc12345");
        // A screen opened before any order shows an empty all tab.
        assertEquals(0, open(OrderActivity.class).allOrdersFragment.adapter.getData().size());
        // The order for product 101 shows as 待支付, so it appears in the all and unpaid tabs but not
        // in receiving.
        Orders.buy(buyer, 101, false);
        OrderActivity a = open(OrderActivity.class);
        assertEquals("我的订单", Screens.text(a, "tv_title"));
        assertEquals(1, a.allOrdersFragment.adapter.getData().size());
        assertEquals("待支付", text(a.allOrdersFragment, 0, R.id.tv_state));
        assertEquals("王者荣耀 V8 全英雄 微信区", text(a.allOrdersFragment, 0, R.id.tv_name));
        assertEquals("¥1288.00", text(a.allOrdersFragment, 0, R.id.tv_money));
        assertEquals(1, a.unpaidFragment.adapter.getData().size());
        assertEquals(0, a.receivingFragment.adapter.getData().size());
    }

    @Test
    public void cancelsAnUnpaidOrder() throws Exception {
        Store.User buyer = Screens.signIn("canceller", "13600000002", "Abc12345");
        Orders.buy(buyer, 102, false);
        OrderActivity a = open(OrderActivity.class);
        // Cancel asks for confirmation. tv_cancle dismisses the dialog and leaves the order
        // unpaid.
        row(a.unpaidFragment, 0, R.id.tv_cancel_order).performClick();
        click(a, "tv_cancle");
        assertEquals(1, a.unpaidFragment.adapter.getData().size());
        row(a.unpaidFragment, 0, R.id.tv_cancel_order).performClick();
        // Confirming removes the order from unpaid, while the all tab keeps it as 已取消.
        click(a, "tv_confirm");
        assertEquals("订单已取消", toast());
        assertEquals(0, a.unpaidFragment.adapter.getData().size());
        assertEquals("已取消", text(a.allOrdersFragment, 0, R.id.tv_state));
    }

    @Test
    public void confirmsReceiptOfAnOrderTheSellerHandedOver() throws Exception {
        Store.User seller = Screens.signIn("handler", "13600000004", "Abc12345");
        Store.User buyer = Screens.signIn("receiver", "13600000003", "Abc12345");
        String orderNo = Orders.sold(seller, buyer);
        // A freshly sold order first sits in the unshipped tab.
        assertEquals(1, open(OrderActivity.class).unshippedFragment.adapter.getData().size());
        // After Orders.reviewed with null, the buyer sees the order as 待收货.
        Orders.reviewed(seller, buyer, orderNo, null);
        OrderActivity a = open(OrderActivity.class);
        assertEquals("待收货", text(a.receivingFragment, 0, R.id.tv_state));
        // Confirming receipt moves the order out of receiving and into the to-review tab.
        row(a.receivingFragment, 0, R.id.tv_sure_rece).performClick();
        click(a, "tv_confirm");
        assertEquals("已确认收货", toast());
        assertEquals(0, a.receivingFragment.adapter.getData().size());
        assertEquals(1, a.toReviewFragment.adapter.getData().size());
    }
}
