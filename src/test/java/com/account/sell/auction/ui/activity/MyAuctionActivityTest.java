/*
 * Robolectric tests of the my-auctions list. Each test first uses AuctionDetailActivityTest's
 * helpers to make an account that has won, joined or bid on auction A1001, then checks the list
 * rows, the search and opening a row. Each test gets a fresh server, because win moves the
 * server's clock past the auction's end.
 */
package com.account.sell.auction.ui.activity;

import static org.junit.Assert.assertEquals;
import static start.Screens.click;
import static start.Screens.text;
import static start.Screens.type;

import android.content.Intent;
import android.widget.TextView;

import com.account.sell.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class MyAuctionActivityTest {

    /** A server of its own for each test: a won lot moves the server's clock past the auction's end. */
    @Before
    public void startServer() throws Exception {
        Screens.startServer(0);
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    /** A text of the row at the position of the list. */
    static String row(MyAuctionActivity a, int position, int id) {
        // Reads the TextView with the given id in the list's child view at that position, so the
        // row must be laid out on screen.
        return ((TextView) a.recyclerView.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void showsMyAuctionsAndOpensOne() throws Exception {
        // The winning account's auction shows as 已中标, because its clock has already passed the
        // end.
        AuctionDetailActivityTest.win("mine", "13700000011");
        MyAuctionActivity a = Screens.open(MyAuctionActivity.class);
        assertEquals("我的招标", text(a, "tv_title"));
        assertEquals(1, a.auctionAdapter.getData().size());
        assertEquals("铁矿石粉 62%品位", row(a, 0, R.id.tv_name));
        assertEquals("已中标", row(a, 0, R.id.tv_state));
        // A tap on the row opens the detail screen with the auction's id in the Id extra.
        click(a, "ll_all");
        Intent detail = Screens.started();
        assertEquals(AuctionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("A1001", detail.getStringExtra("Id"));
    }

    @Test
    public void searchesMyAuctionsByProductName() throws Exception {
        AuctionDetailActivityTest.signInWithCompany("seeker", "13700000012");
        // Joining without bidding is enough for the auction to be listed.
        AuctionDetailActivityTest.join("A1001");
        MyAuctionActivity a = Screens.open(MyAuctionActivity.class);
        // 焦炭 matches no product, so the list empties. 铁矿石 is part of the product name 铁矿石粉 62%品位,
        // so the auction comes back.
        type(a, "et_search", "焦炭");
        click(a, "tv_search");
        assertEquals(0, a.auctionAdapter.getData().size());
        type(a, "et_search", "铁矿石");
        click(a, "tv_search");
        assertEquals(1, a.auctionAdapter.getData().size());
    }

    @Test
    public void aBidShowsInMyAuctions() throws Exception {
        AuctionDetailActivityTest.signInWithCompany("follower", "13700000013");
        AuctionDetailActivity d = AuctionDetailActivityTest.join("A1001");
        // 50 tons is the smallest quantity allowed. Since the clock has not moved, the row shows
        // 进行中.
        AuctionDetailActivityTest.bid(d, "1000", "50");
        MyAuctionActivity a = Screens.open(MyAuctionActivity.class);
        assertEquals(1, a.auctionAdapter.getData().size());
        assertEquals("铁矿石粉 62%品位", row(a, 0, R.id.tv_name));
        assertEquals("进行中", row(a, 0, R.id.tv_state));
    }
}
