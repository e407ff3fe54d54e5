package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class BillDetailActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void showsTheBillRecordsOfEachTab() throws Exception {
        Screens.signIn("ria", "13900001381", "Abc12345");
        BillDetailActivity a = Screens.open(BillDetailActivity.class);
        assertEquals(6, a.adapter.getData().size());
        assertEquals("订单收入", Bills.text(Bills.row(a.recyclerView, 0), "tv_name"));
        assertEquals("+100.00", Bills.text(Bills.row(a.recyclerView, 0), "tv_money"));
        Screens.tap(a, "提现");
        assertEquals("extract", a.tradeType);
        assertEquals(1, a.adapter.getData().size());
        assertEquals("余额提现", Bills.text(Bills.row(a.recyclerView, 0), "tv_name"));
        assertEquals("提现中", Bills.text(Bills.row(a.recyclerView, 0), "tv_status"));
    }
}
