/*
 * Tests the seller's sold-orders screen and its detail screen against a test server started once
 * per class, and closes every screen after each test through OrderActivityTest.closeAll. A sale
 * between two signed-in accounts is set up with Orders.sold, then Orders.signIn switches back to
 * the seller before any screen is opened. The tabs are fragments, and their recycler rows are read
 * with the row helpers here. The tests check the tabs by status, the detail page's amounts and
 * links, and that an order from another shop is refused.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static start.Screens.text;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.account.sell.R;
import com.account.sell.mvp.ui.activity.VisitorShopDetailActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.Store;
import start.Screens;
import unnamed.SellingOrderListFragment;

@RunWith(RobolectricTestRunner.class)
public class SellingOrderActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @After
    public void closeScreens() {
        // Runs after each test, so screens opened by one test are closed before the next test
        // signs in.
        OrderActivityTest.closeAll();
    }

    static View row(SellingOrderListFragment tab, int position, int id) {
        // Uses getChildAt, so the position counts only laid-out children, and the row must already
        // be on screen.
        return tab.recyclerView.getChildAt(position).findViewById(id);
    }

    static String rowText(SellingOrderListFragment tab, int position, int id) {
        return ((TextView) row(tab, position, id)).getText().toString();
    }

    @Test
    public void showsTheListingsBoughtOfTheSellersShopByStatus() throws Exception {
        Store.User seller = Screens.signIn("seller", "13600000021", "Abc12345");
        // The buyer signs in after the seller, so Orders.signIn(seller) below switches back before
        // the seller's screens are opened.
        Store.User buyer = Screens.signIn("buyer1", "13600000024", "Abc12345");
        Orders.sold(seller, buyer);
        Orders.signIn(seller);
        SellingOrderActivity a = Screens.open(SellingOrderActivity.class);
        assertEquals("我卖出的", text(a, "tv_name"));
        assertEquals(1, a.allTab.adapter.getData().size());
        assertEquals("buyer1", rowText(a.allTab, 0, R.id.tv_user_name));
        // A sold order waiting to ship is listed in the all tab but not in the pending-payment
        // tab.
        assertEquals(0, a.pendingPayTab.adapter.getData().size());
        // Page 2 is the pending-shipment tab, and settle lets its data load before it is read.
        a.viewPager.setCurrentItem(2);
        Screens.settle();
        assertEquals(1, a.pendingShipTab.adapter.getData().size());
        assertEquals("待发货", rowText(a.pendingShipTab, 0, R.id.tv_state));
        assertEquals("seller的星耀号", rowText(a.pendingShipTab, 0, R.id.tv_name));
    }

    @Test
    public void showsASoldOrderInDetailWithTheIncome() throws Exception {
        Store.User seller = Screens.signIn("merchant", "13600000022", "Abc12345");
        Store.User buyer = Screens.signIn("buyer2", "13600000025", "Abc12345");
        String orderNo = Orders.sold(seller, buyer);
        Orders.signIn(seller);
        SellingOrderActivity list = Screens.open(SellingOrderActivity.class);
        // Tapping the row starts the detail screen with the order number, and the test then opens
        // that detail itself with the same extra.
        row(list.pendingShipTab, 0, R.id.ll_all).performClick();
        Intent intent = Screens.started();
        assertEquals(SellingOrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(orderNo, intent.getStringExtra("orderNo"));
        SellingOrderDetailActivity a = Screens.open(SellingOrderDetailActivity.class, "orderNo", orderNo);
        assertEquals("待发货", text(a, "tv_order_status"));
        assertEquals("buyer2", text(a, "tv_user_name"));
        assertEquals("merchant的星耀号", text(a, "tv_order_name"));
        assertEquals("王者荣耀|QQ区|成品号", text(a, "tv_attribute"));
        // The 285 income plus this 15 fee makes a 300 sale, so the fee shown is 5 percent of it.
        assertEquals("- ¥15.00", text(a, "tv_service_money"));
        assertEquals("¥285.00", text(a, "tv_money"));
        assertEquals(orderNo, text(a, "tv_order_no"));
        assertEquals(View.VISIBLE, a.signProtocolText.getVisibility());
        Screens.click(a, "tv_user_name");
        Intent buyersShop = Screens.started();
        // The buyer's shop id is read from the server's state, so it can be compared with the
        // merId extra the tap sends.
        int buyersShopId = apiserver.BrowseRoutes.state(Screens.server).shopForUser(buyer).id;
        assertEquals(VisitorShopDetailActivity.class.getName(), buyersShop.getComponent().getClassName());
        assertEquals(String.valueOf(buyersShopId), buyersShop.getStringExtra("merId"));
    }

    @Test
    public void refusesAnOrderOfAnotherShop() throws Exception {
        Store.User buyer = Screens.signIn("buyer", "13600000023", "Abc12345");
        // The order is for listing 101 of another shop, so the seller's detail screen must answer
        // that it does not exist.
        String orderNo = Orders.buy(buyer, 101, false);
        Screens.open(SellingOrderDetailActivity.class, "orderNo", orderNo);
        assertEquals("订单不存在", Screens.toast());
    }
}
