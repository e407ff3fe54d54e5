package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class MyBillOrderActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void listsTheOrdersByTabAndOpensAnOrdersBills() throws Exception {
        Screens.signIn("qin", "13900001371", "Abc12345");
        MyBillOrderActivity a = Wallets.open(MyBillOrderActivity.class, new Intent());
        assertEquals(0, a.viewPager.getCurrentItem());
        assertEquals(3, a.allOrderFragment.adapter.getData().size());
        assertEquals(View.GONE, Bills.row(a.allOrderFragment.recyclerView, 0).findViewById(com.account.sell.R.id.tv_text2).getVisibility());
        assertEquals(0, a.coverFragment.adapter.getData().size());
        Screens.tap(a, "我的提货订单");
        assertEquals(1, a.viewPager.getCurrentItem());
        View row = Bills.row(a.clientFragment.recyclerView, 0);
        assertEquals("委托", Bills.text(row, "tv_text1"));
        String orderId = Bills.text(row, "tv_orderno");
        Bills.tap(row, "tv_text0");
        Intent bills = Screens.started();
        assertEquals(MyBillsListActivity.class.getName(), bills.getComponent().getClassName());
        assertEquals(orderId, bills.getStringExtra("orderId"));
    }
}
