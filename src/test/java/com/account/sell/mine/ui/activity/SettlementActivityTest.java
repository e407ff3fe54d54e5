/*
 * Checks that a completed sale shows up as income waiting to be settled. A test server is started
 * once per class, and screens are closed after each test. The settlement list is empty before the
 * sale. The order is then sold, reviewed, and confirmed as received on the order detail screen,
 * after which the seller sees one entry of 285.00 and the wallet shows the same amount as not yet
 * available.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static start.Screens.text;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.Store;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class SettlementActivityTest {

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
        OrderActivityTest.closeAll();
    }

    @Test
    public void showsTheIncomeOfACompletedSaleToSettle() throws Exception {
        Store.User seller = Screens.signIn("settler", "13600000031", "Abc12345");
        Store.User buyer = Screens.signIn("payer", "13600000032", "Abc12345");
        // The list is opened before the sale, so the later count of one can only come from this
        // order.
        assertEquals(0, Screens.open(SettlementActivity.class).adapter.getData().size());
        String orderNo = Orders.sold(seller, buyer);
        Orders.reviewed(seller, buyer, orderNo, null);
        OrderDetailActivity order = OrderActivityTest.open(OrderDetailActivity.class, "orderNo", orderNo);
        // Receipt is confirmed on the order detail and its dialog accepted before the seller signs
        // back in.
        Screens.click(order, "tv_sure_rece");
        Screens.click(order, "tv_confirm");
        Orders.signIn(seller);
        SettlementActivity a = Screens.open(SettlementActivity.class);
        assertEquals("待结算收益", text(a, "tv_name"));
        assertEquals(1, a.adapter.getData().size());
        // 285.00 is the seller's income after the service fee, the same figure the sold-order
        // detail shows.
        assertEquals("+285.00", text(a, "tv_money"));
        assertEquals("待结算", text(a, "tv_status"));
        assertEquals("¥ 285.00", text(Screens.open(MyWalletActivity.class), "tv_no_available_money"));
    }
}
