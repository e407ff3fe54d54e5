package com.account.sell.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static start.Screens.click;
import static start.Screens.type;

import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Screens;

@RunWith(RobolectricTestRunner.class)
public class MyBillsActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void listsTheLadingOrdersAndFindsThemByKeyword() throws Exception {
        Screens.signIn("ola", "13900001351", "Abc12345");
        MyBillsActivity a = Screens.open(MyBillsActivity.class);
        assertEquals(3, a.adapter.getData().size());
        View row = Bills.row(a.recyclerView, 0);
        assertEquals("产品:铁矿石粉", Bills.text(row, "tv_product_name"));
        assertEquals("订单量/实提量:100.0吨/", Bills.text(row, "tv_current_num"));
        assertEquals("状态:执行中", Bills.text(row, "tv_refresh_time"));
        type(a, "et_search", "焦炭");
        click(a, "tv_sure");
        assertEquals(1, a.adapter.getData().size());
        assertEquals("产品:冶金焦炭", Bills.text(Bills.row(a.recyclerView, 0), "tv_product_name"));
        type(a, "et_search", "不存在的产品");
        click(a, "tv_sure");
        assertEquals(0, a.adapter.getData().size());
    }
}
