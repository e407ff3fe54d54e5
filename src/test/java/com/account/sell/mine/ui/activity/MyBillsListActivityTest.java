package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class MyBillsListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void showsTheBillsOfAnOrder() throws Exception {
        Screens.signIn("pia", "13900001361", "Abc12345");
        String orderId = Bills.firstOrder();
        Bills.createBill(orderId, "10", "京B54321", "110101199003070017");
        Bills.createBill(orderId, "5.5", "京C11111", "110101199105060028");
        MyBillsListActivity a = Screens.open(MyBillsListActivity.class, "orderId", orderId);
        assertEquals(2, a.adapter.getData().size());
        View row = Bills.row(a.recyclerView, 1);
        assertEquals("状态:待生效", Bills.text(row, "tv_state"));
        assertEquals("车牌号:京C11111", Bills.text(row, "tv_materielno"));
        assertEquals("身份证号:110101199105060028", Bills.text(row, "tv_licenseo"));
        assertEquals("5.5吨", Bills.text(row, "tv_bill_num"));
    }
}
