/*
 * Checks the message center: its four categories, one category's list, and that placing an order
 * adds one notice to the order category. A local API server is started for the class. Each
 * category row starts HelpsListActivity, and the recorded intent is opened by hand.
 */
package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static start.Screens.started;
import static start.Screens.text;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import apiserver.Store;
import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class HelpsActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }


    @Test
    public void readsTheMessagesOfACategory() throws Exception {
        Screens.signIn("hp1", "13500000081", "Abc12345");
        HelpsActivity a = Screens.open(HelpsActivity.class);
        assertEquals("消息中心", text(a, "tv_title"));
        assertEquals(Arrays.asList("系统通知", "公告", "新闻", "订单通知"), Shops.texts(a, "recyclerview", "tv_title"));
        // Row 2 is the news category, and the list screen takes its title from it.
        Wallets.row(a, "recyclerview", 2).performClick();
        HelpsListActivity list = Wallets.open(HelpsListActivity.class, started());
        assertEquals("新闻", text(list, "tv_title"));
        assertEquals(Arrays.asList("暑期游戏热度榜", "平台新功能上线"), Shops.texts(list, "recyclerview", "tv_title"));
        // The second news entry shows its full text in its row.
        assertEquals("店铺访客与粉丝统计已上线，可在我的店铺查看。", Wallets.text(Wallets.row(list, "recyclerview", 1), "tv_content"));
    }

    @Test
    public void listsTheNoticeOfAnOrderOnce() throws Exception {
        Store.User buyer = Screens.signIn("hp2", "13500000082", "Abc12345");
        // Buying listing 101 is what puts a notice in category row 3; exactly one entry shows for
        // the order.
        Orders.buy(buyer, 101, false);
        HelpsActivity a = Screens.open(HelpsActivity.class);
        Wallets.row(a, "recyclerview", 3).performClick();
        HelpsListActivity list = Wallets.open(HelpsListActivity.class, started());
        assertEquals(Arrays.asList("订单已提交"), Shops.texts(list, "recyclerview", "tv_title"));
    }
}
